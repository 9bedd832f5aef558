/*
 * Holds a dealer's name, reference id, image, two phone numbers, a logistic flag and a nested
 * AgentDetailResponse under the foll key. Gson reads these fields from JSON, and the object is
 * passed between Android components as a Parcelable. The nested agent is parceled through its own
 * CREATOR, so a change to AgentDetailResponse's parcel layout carries over here without edits.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class DealerDetailResponse() : BaseResponse<DealerDetailResponse>(), Parcelable {
    @SerializedName("n")
    var dealerName: String? = null
    @SerializedName("ri")
    var refId: String? = null
    @SerializedName("i")
    var imageUrl: String? = null
    @SerializedName("amn")
    var mobile: String? = null
    @SerializedName("mn")
    var mobileNumber: String? = null
    /**
     * Starts as false, so a JSON body with no il key leaves it false. The readValue and writeValue
     * calls below keep a null value as null instead of turning it into false.
     */
    @SerializedName("il")
    var isLogistic: Boolean? = false
    @SerializedName("foll")
    var agentDetailResponse: AgentDetailResponse? = null

    constructor(parcel: Parcel) : this() {
        dealerName = parcel.readString()
        refId = parcel.readString()
        imageUrl = parcel.readString()
        mobile = parcel.readString()
        mobileNumber = parcel.readString()
        isLogistic = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // Read last because writeToParcel writes it last.
        agentDetailResponse = parcel.readParcelable(AgentDetailResponse::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dealerName)
        parcel.writeString(refId)
        parcel.writeString(imageUrl)
        parcel.writeString(mobile)
        parcel.writeString(mobileNumber)
        parcel.writeValue(isLogistic)
        parcel.writeParcelable(agentDetailResponse, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DealerDetailResponse> {
        override fun createFromParcel(parcel: Parcel): DealerDetailResponse {
            return DealerDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<DealerDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
