/*
 * Carries the status code and message returned after updating a pending order's IMEI. It moves
 * them through a Parcel by writing status then message and reading them back in that same order.
 */
package `in`.solralio.dortavel.common_module_data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class UpdateIMEIPendingOrderResponse() : BaseResponse<UpdateIMEIPendingOrderResponse>(), Parcelable {
    @SerializedName("s")
    var status: Int = 0

    @SerializedName("m")
    var message: String? = null

    /**
     * writeInt has no null form, which fits status being a non-null Int that defaults to 0;
     * message may be null through writeString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        status = parcel.readInt()
        message = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<UpdateIMEIPendingOrderResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateIMEIPendingOrderResponse {
            return UpdateIMEIPendingOrderResponse(parcel)
        }

        override fun newArray(size: Int): Array<UpdateIMEIPendingOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
