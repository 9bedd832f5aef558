/*
 * Carries a product's name, brand and image location, parsed by Gson from short keys and passed as
 * a Parcelable. CREATOR builds instances through the Parcel constructor, which reads the four
 * strings in the order writeToParcel writes them.
 */
package `in`.solralio.dortavel.module.home.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

@Suppress("ParcelCreator")
class ProductDetail : BaseResponse<ProductDetail>, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.contentDeliveryNetwork)
        parcel.writeString(this.imageName)
        parcel.writeString(this.productName)
        parcel.writeString(this.brandName)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * This constructor must stay in step with writeToParcel: a new field has to be written and
     * read at the same position in both.
     */
    constructor(parcel: Parcel) : this() {
        this.contentDeliveryNetwork = parcel.readString()
        this.imageName = parcel.readString()
        this.productName = parcel.readString()
        this.brandName = parcel.readString()
    }

    constructor()

    @SerializedName("cdn")
    var contentDeliveryNetwork: String? = null
    @SerializedName("in")
    var imageName:String?=null
    @SerializedName("pn")
    var productName:String?=null
    @SerializedName("bn")
    var brandName:String?=null


    /**
     * This override makes every instance count as valid, whatever condition or strictness is
     * passed.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetail> = ProductDetailCreator()
    }

    class ProductDetailCreator : Parcelable.Creator<ProductDetail> {
        override fun createFromParcel(parcel: Parcel): ProductDetail {
            return  ProductDetail(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetail?> {
            return arrayOfNulls(size)
        }
    }
}
