/*
 * Wraps a product lookup result: two image URL strings and a nested ProductDetailResponse, read
 * from JSON and transferable as a Parcelable.
 */
package `in`.solralio.dortavel.buyback.product.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ProductByIdResponse() : BaseResponse<ProductByIdResponse>(), Parcelable {

    @SerializedName("piu")
    var productCdnUrl: String? = null

    @SerializedName("biu")
    var brandCdnUrl: String? = null

    @SerializedName("dt")
    var productDetailResponse: ProductDetailResponse? = null


    /**
     * Counts the response as valid only when the detail block is present; the condition and
     * isStrict arguments are ignored.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return productDetailResponse != null
    }

    /**
     * The two strings are written first and the nested detail last; the Parcel constructor reads
     * them in that order and uses the detail class's own class loader.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productCdnUrl)
        parcel.writeString(brandCdnUrl)
        parcel.writeParcelable(productDetailResponse, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        productCdnUrl = parcel.readString()
        brandCdnUrl = parcel.readString()
        productDetailResponse = parcel.readParcelable(ProductDetailResponse::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<ProductByIdResponse> {
        override fun createFromParcel(parcel: Parcel): ProductByIdResponse {
            return ProductByIdResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProductByIdResponse?> {
            return arrayOfNulls(size)
        }
    }
}
