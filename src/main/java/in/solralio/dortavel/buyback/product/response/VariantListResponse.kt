/*
 * Holds a CDN URL string and a list of VariantItem entries read from JSON, and can be passed
 * between components as a Parcelable.
 */
package `in`.solralio.dortavel.buyback.product.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.buyback.product.api.VariantItem
import `in`.solralio.dortavel.common.api.BaseResponse

class VariantListResponse() : BaseResponse<VariantListResponse>(), Parcelable {

    @SerializedName("piu")
    var productCdnUrl:String?=null

    /**
     * Filled only by JSON parsing; this field is never written to a parcel.
     */
    @SerializedName("dt")
    var productList: List<VariantItem>? = null

    /**
     * Only productCdnUrl is written, so an instance rebuilt by the Parcel constructor has a null
     * productList even if the original held items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productCdnUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        productCdnUrl = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<VariantListResponse> {
        override fun createFromParcel(parcel: Parcel): VariantListResponse {
            return VariantListResponse(parcel)
        }

        override fun newArray(size: Int): Array<VariantListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
