/*
 * Reports whether an order already exists and whether it may be cancelled, decoded from short JSON
 * keys. The status and cancel flags are nullable integers, turned into booleans by comparing them
 * with 1. The object travels through a Parcel, with fields written and read in one fixed order.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class CheckExistingOrderResponse() : BaseResponse<CheckExistingOrderResponse>(), Parcelable {

    @SerializedName("s")
    private var status: Int? = null

    @SerializedName("m")
    var message: String? = null

    @SerializedName("sn")
    var serviceNo: String? = null
        /**
         * Only deserialization or the Parcel constructor can set this.
         */
        private set

    @SerializedName("ic")
    var isCancelable:Int? = null

    /**
     * True only when status is exactly 1; null, 0 or any other number gives false.
     */
    val isExist: Boolean
        get() = status != null && status == 1

    /**
     * Uses the same rule for the ic flag: 1 means cancellable, while null or, for example, 2 means
     * not.
     */
    fun isCancelable():Boolean {
       return isCancelable != null && isCancelable == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used instead of writeInt so a null status survives the round trip.
        parcel.writeValue(status)
        parcel.writeString(message)
        parcel.writeString(serviceNo)
        parcel.writeValue(isCancelable)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    constructor(parcel: Parcel) : this() {
        // Reads must follow the write order of status, message, serviceNo, then isCancelable.
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        message = parcel.readString()
        serviceNo = parcel.readString()
        isCancelable = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    companion object CREATOR : Parcelable.Creator<CheckExistingOrderResponse> {
        override fun createFromParcel(parcel: Parcel): CheckExistingOrderResponse {
            return CheckExistingOrderResponse(parcel)
        }

        override fun newArray(size: Int): Array<CheckExistingOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
