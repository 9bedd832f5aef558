/*
 * Gson-mapped product record that is also Parcelable, holding names, ids, an image name and URI, a
 * base URL, an already-sold text and an optional price cap. isValid treats the record as usable
 * only when masterId has text. writeToParcel and the Parcel constructor handle all fifteen fields
 * in one fixed order. Nullable integers go through writeValue and readValue so that null survives
 * the round trip.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ProductDetail : BaseResponse<ProductDetail>, Parcelable {

    @SerializedName("in") var imageName: String? = null
    @SerializedName("bi") var brandId: Int = 0
    @SerializedName("id") var id: String? = null
    @SerializedName("pn") var productName: String? = null
    @SerializedName("iu") var imageUri: String? = null
    @SerializedName("pln") var productLineName: String? = null
    @SerializedName("bn")
    var brandName: String? = null
    @SerializedName("put")
    var priceUpTo: Int? = null
    @SerializedName("ast") var alreadySoldText: String? = null
    @SerializedName("cdn") var baseUrl: String? = null
    @SerializedName("mbi")
    var masterBrandId: Int = 0
    @SerializedName("plid")
    var productLineId: Int? = null
    @SerializedName("mid")
    var masterId: String? = null
    @SerializedName("mplid")
    var masterProductLineId: Int = 0
    @SerializedName("ppid")
    var parentProductId: Int = 0

    constructor()

    /**
     * Ignores both arguments. It returns false when masterId is null or "", and true otherwise.
     */
    override fun isValid(condition: String?, isStrictValidation: Boolean): Boolean {
        return !TextUtils.isEmpty(masterId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this order must be repeated exactly in the Parcel constructor, or later fields
     * will decode from the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(imageUri)
        parcel.writeString(imageName)
        parcel.writeString(productLineName)
        parcel.writeString(brandName)
        // writeValue tags the value's type, so a null priceUpTo is written as null rather than
        // failing the way writeInt would.
        parcel.writeValue(priceUpTo)
        parcel.writeString(alreadySoldText)
        parcel.writeString(baseUrl)
        parcel.writeInt(brandId)
        parcel.writeString(id)
        parcel.writeValue(productLineId)
        parcel.writeInt(masterBrandId)
        parcel.writeString(masterId)
        parcel.writeInt(masterProductLineId)
        parcel.writeInt(parentProductId)
    }

    /**
     * Reads each value back in the exact order used by writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        productName = parcel.readString()
        imageUri = parcel.readString()
        imageName = parcel.readString()
        productLineName = parcel.readString()
        brandName = parcel.readString()
        // readValue yields a boxed Integer or null; the safe cast keeps null when no cap was
        // written.
        priceUpTo = parcel.readValue(Int::class.java.classLoader) as? Int
        alreadySoldText = parcel.readString()
        baseUrl = parcel.readString()
        brandId = parcel.readInt()
        id = parcel.readString()
        productLineId = parcel.readValue(Int::class.java.classLoader) as? Int
        masterBrandId = parcel.readInt()
        masterId = parcel.readString()
        masterProductLineId = parcel.readInt()
        parentProductId = parcel.readInt()
    }

    /**
     * The companion object is named CREATOR, which exposes it as the static CREATOR field that the
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<ProductDetail> {
        override fun createFromParcel(parcel: Parcel): ProductDetail {
            return ProductDetail(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetail?> {
            return arrayOfNulls(size)
        }
    }
}
