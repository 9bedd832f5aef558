/*
 * Gson response that lists offered payment modes under key pm, alongside the strings under cdn and
 * iu, and implements Parcelable so it can be put into Android bundles and intents.
 */
package `in`.solralio.dortavel.buyback.quote.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.buyback.quote.data.OfferedPaymentModeItem
import `in`.solralio.dortavel.common.api.BaseResponse

class OfferedPaymentModesResponse : BaseResponse<OfferedPaymentModesResponse>, Parcelable {
    @SerializedName("cdn")
    var contentDeliveryNetwork: String? = null

    @SerializedName("iu")
    var imageUri: String? = null

    @SerializedName("pm")
    var paymentModeList: List<OfferedPaymentModeItem>? = null

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }


    constructor(parcel: Parcel) : this() {


    }

    /**
     * Builds each instance through the Parcel constructor; newArray returns an array of the
     * requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<OfferedPaymentModesResponse> {
        override fun createFromParcel(parcel: Parcel): OfferedPaymentModesResponse {
            return OfferedPaymentModesResponse(parcel)
        }

        override fun newArray(size: Int): Array<OfferedPaymentModesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
