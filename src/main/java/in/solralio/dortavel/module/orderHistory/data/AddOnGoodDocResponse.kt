/*
 * Holds a response's terms text and description, which Gson reads from the tnc and desc keys, and
 * lets it move between Android components as a Parcelable.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class AddOnGoodDocResponse() : BaseResponse<AddOnGoodDocResponse>(), Parcelable {
    @SerializedName("tnc")
    var tnc: String? = null
    @SerializedName("desc")
    var description: String? = null

    /**
     * Reads tnc and then description, the same order writeToParcel writes them. Swapping either
     * side would put each value into the other field.
     */
    constructor(parcel: Parcel) : this() {
        tnc = parcel.readString()
        description = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tnc)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddOnGoodDocResponse> {
        override fun createFromParcel(parcel: Parcel): AddOnGoodDocResponse {
            return AddOnGoodDocResponse(parcel)
        }

        override fun newArray(size: Int): Array<AddOnGoodDocResponse?> {
            return arrayOfNulls(size)
        }
    }

}
