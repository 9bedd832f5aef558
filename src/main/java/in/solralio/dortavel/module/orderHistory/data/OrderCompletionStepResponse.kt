/*
 * Parcelable model for one step row, holding its texts, priority, FAQ, state and edit flag.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * isVerticalDivider and viewType are not parcelled, so a copy rebuilt from a Parcel keeps the
 * no-argument constructor's defaults of true and VIEW_TYPE_NORMAL.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import android.os.Parcel
import android.os.Parcelable

import `in`.solralio.dortavel.common.api.BaseResponse

class OrderCompletionStepResponse : BaseResponse<OrderCompletionStepResponse>, Parcelable{

    var state:State
    var isVerticalDivider:Boolean
    var viewType:Int = 0
    var description:String? = null
    var summaryText:String? = null
    var label:String? = null
    var priority:Int = 0
    var actionLabel:String? = null
    var isCurrentStep:Boolean = false
    var faq:String? = null
    var faqAnswer:String? = null
    var statusKey:String? = null
    var showEdit:Int = 0

    /**
     * Delegates to this() first, so state starts as PENDING before the parcelled ordinal replaces
     * it. The reads mirror writeToParcel field for field.
     */
    constructor(param: Parcel) :this(){
        this.description = param.readString()
        this.summaryText = param.readString()
        this.label = param.readString()
        this.priority = param.readInt()
        this.actionLabel = param.readString()
        // readValue returns a boxed Boolean or null; a null entry becomes false.
        this.isCurrentStep = param.readValue(Boolean::class.java.classLoader) as? Boolean == true
        // The state is stored as its ordinal, so ACTIVE travels as 3. Reordering the State entries
        // would change how existing parcels decode.
        this.state = State.values()[param.readInt()]
        this.faq = param.readString()
        this.faqAnswer = param.readString()
        this.statusKey = param.readString()
        this.showEdit = param.readInt()
    }
    constructor():super(){
        this.state = State.PENDING
        this.isVerticalDivider = true
        this.viewType = BaseResponse.VIEW_TYPE_NORMAL
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(description)
            writeString(summaryText)
            writeString(label)
            writeInt(priority)
            writeString(actionLabel)
            writeValue(isCurrentStep)
            writeInt(state.ordinal)
            writeString(faq)
            writeString(faqAnswer)
            writeString(statusKey)
            writeInt(showEdit)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCompletionStepResponse> = object : Parcelable.Creator<OrderCompletionStepResponse> {
            override fun createFromParcel(parcel: Parcel): OrderCompletionStepResponse {
                return OrderCompletionStepResponse(parcel)
            }

            override fun newArray(size: Int): Array<OrderCompletionStepResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each state carries a lowercase string form, for example ACTIVE maps to "active".
         */
        enum class State(val value:String){
            COMPLETED("completed"), PENDING("pending"), FAILED("failed"), ACTIVE("active")
        }
    }
}
