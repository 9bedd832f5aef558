package `in`.solralio.dortavel.calculator.api.response

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

/**
 * Product entry mapped from short JSON keys through SerializedName, and also carried as a
 * Parcelable.
 */
class ProductDetail : BaseResponse, Parcelable {

    /**
     * Product Name
     */
    @SerializedName(value = "pn")
    var productName: String?
    /**
     * Image uri to be used in ui as image for the product.
     */


    @SerializedName(value = "iu")
    var imageUri: String?
    /**
     * Image name corresponding to the image uri
     */
    @SerializedName(value = "in")
    var imageName: String?
    /**
     * Product Line Name
     */
    @SerializedName(value = "pln")
    var productLineName: String?
    /**
     * contains Brand Name
     */
    @SerializedName(value = "bn")
    var brandName: String?
    /**
     * contains price up to value
     */
    @SerializedName(value = "put")
    var priceUpTo: Int = 0
    /**
     * contains already sold text which corresponds to pl
     */
    @SerializedName(value = "ast")
    var alreadySoldText: String?
    /**
     * base url corresponding to the product
     */
    @SerializedName(value = "cdn")
    var baseUrl: String?
    /**
     * contains Brand Id
     */
    @SerializedName(value = "bi")
    var brandId: String?
    /**
     * contains id corresponding to the product
     */
    @SerializedName(value = "id")
    var id: String?
    /**
     * contains Product Line Id
     */
    @SerializedName(value = "plid")
    var productLineId: Int = 0

    /**
     * contains master Brand Id
     */
    @SerializedName(value = "mbi")
    var masterBrandId: String?

    /**
     * contains master id corresponding to the product
     */
    @SerializedName(value = "mid")
    var masterId: String?

    /**
     * contains master Product Line  Id
     */
    @SerializedName(value = "mplid")
    var masterProductLineId: Int = 0

    /**
     * contains parent Product Id
     */
    @SerializedName(value = "ppid")
    var parentProductId: Int = 0


    /**
     * Fifteen reads that mix strings and ints. The sequence must mirror writeToParcel field for
     * field, since a parcel carries no names and one shift corrupts every later value.
     */
    constructor(parcelable: Parcel) {
        productName = parcelable.readString()
        imageUri = parcelable.readString()
        imageName = parcelable.readString()
        productLineName = parcelable.readString()
        brandName = parcelable.readString()
        priceUpTo = parcelable.readInt()
        alreadySoldText = parcelable.readString()
        baseUrl = parcelable.readString()
        brandId = parcelable.readString()
        id = parcelable.readString()
        productLineId = parcelable.readInt()
        masterBrandId = parcelable.readString()
        masterId = parcelable.readString()
        masterProductLineId = parcelable.readInt()
        parentProductId = parcelable.readInt()
    }


    /**
     * Valid only when id is non-null and non-empty, because TextUtils.isEmpty treats null as
     * empty. condition and isStrict are ignored.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return !TextUtils.isEmpty(id);
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here must also be read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productName)
        dest.writeString(imageUri)
        dest.writeString(imageName)
        dest.writeString(productLineName)
        dest.writeString(brandName)
        dest.writeInt(priceUpTo)
        dest.writeString(alreadySoldText)
        dest.writeString(baseUrl)
        dest.writeString(brandId)
        dest.writeString(id)
        dest.writeInt(productLineId)
        dest.writeString(masterBrandId)
        dest.writeString(masterId)
        dest.writeInt(masterProductLineId)
        dest.writeInt(parentProductId)
    }

    companion object {
        @JvmField
        val CREATOR = ProductDetailCreator()
    }
}
