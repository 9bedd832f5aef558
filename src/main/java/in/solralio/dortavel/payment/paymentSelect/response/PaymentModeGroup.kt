/*
 * Models a titled group of payment modes with a priority, as Gson fills it from short JSON keys,
 * and carries it between Android components as a Parcelable. The no-arg constructor sets the view
 * type, and the Parcel constructor calls it first and then replaces each value with the parcelled
 * one. isValid accepts a group only by its id and title.
 */
package `in`.solralio.dortavel.payment.paymentSelect.response

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.ActionResponse
import `in`.solralio.dortavel.common.api.BaseResponse

class PaymentModeGroup: BaseResponse<PaymentModeGroup>, Parcelable {
    @SerializedName("a")
    internal var action:ActionResponse?=null
    @SerializedName("pml")
    internal var paymentModes: ArrayList<PaymentMode>? = null
    @SerializedName("id")
    internal var id: Int = 0
    /**
     * Not mapped from JSON; it starts as VIEW_TYPE_NORMAL through the no-arg constructor, which
     * Gson uses when one exists.
     */
    var viewType: Int = 0
    @SerializedName("prt")
    internal var priority: Int = 0
    @SerializedName("ttl")
    internal var title: String? = null
    @SerializedName("type")
    internal var type:String?=null
    @SerializedName("in")
    internal var imageName: String? = null
    internal var cdn: String? = null
    internal var imageUrl: String? = null

    constructor(){
    this.viewType = BaseResponse.VIEW_TYPE_NORMAL
    }
    /**
     * Both parameters are ignored; for example, id 3 with title "Cards" is valid, while id 0 with
     * a null or empty title is not.
     */
    override fun isValid(condition: String?, cond: Boolean) =

        id >= 0 && !TextUtils.isEmpty(title)

    override fun describeContents(): Int {
    return 0
    }

    /**
     * Only the scalar fields are written, in the same order the Parcel constructor reads them
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeInt(this.priority)
        dest.writeString(this.title)
        dest.writeString(this.type)
        dest.writeString(this.imageName)
        dest.writeInt(this.viewType)
        dest.writeString(this.cdn)
        dest.writeString(this.imageUrl)
    }

    constructor(`in`: Parcel) : this() {
        this.id = `in`.readInt()
        this.priority = `in`.readInt()
        this.title = `in`.readString()
        this.type = `in`.readString()
        this.imageName = `in`.readString()
        // Overrides the VIEW_TYPE_NORMAL that this() set, so the parcelled view type wins.
        this.viewType = `in`.readInt()
        this.cdn = `in`.readString()
        this.imageUrl = `in`.readString()
    }
    /**
     * Named CREATOR so the framework's lookup of a static CREATOR field finds this companion.
     */
    companion object CREATOR : Parcelable.Creator<PaymentModeGroup> {
        override fun createFromParcel(source: Parcel): PaymentModeGroup {
            return PaymentModeGroup(source)
        }

        override fun newArray(size: Int): Array<PaymentModeGroup?> {
            return arrayOfNulls(size)
        }
    }

}
