/*
 * Carries a status code and a message, which Gson reads from the st and msg keys, and can be
 * passed between Android components as a Parcelable.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class CreateAddOnGoodResponse() : BaseResponse<CreateAddOnGoodResponse>(), Parcelable {
    @SerializedName("st")
    var status: Int? = null
    @SerializedName("msg")
    var message: String? = null

    /**
     * Reads one string, the same one writeToParcel writes, so this constructor and writeToParcel
     * must change together.
     */
    constructor(parcel: Parcel) : this() {
        message = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateAddOnGoodResponse> {
        override fun createFromParcel(parcel: Parcel): CreateAddOnGoodResponse {
            return CreateAddOnGoodResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreateAddOnGoodResponse?> {
            return arrayOfNulls(size)
        }
    }
}
