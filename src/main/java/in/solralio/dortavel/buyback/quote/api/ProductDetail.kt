/*
 * Product record that Gson maps from JSON with short keys and that travels in Parcels between
 * Android components. Strings and Int? fields stay null when their key is absent, while the plain
 * Int fields fall back to 0. The Parcel constructor must read all fifteen fields in exactly the
 * order writeToParcel writes them, because a Parcel stores no field names. isValid accepts a
 * product only when masterId is present.
 */
package `in`.solralio.dortavel.buyback.quote.api

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ProductDetail : BaseResponse<ProductDetail>, Parcelable {

    @SerializedName("pn")
    var productName: String? = null

    @SerializedName("iu")
    var imageUri: String? = null

    @SerializedName("in")
    var imageName: String? = null

    @SerializedName("pln")
    var productLineName: String? = null

    @SerializedName("bn")
    var brandName: String? = null

    @SerializedName("put")
    var priceUpTo: Int? = null

    @SerializedName("ast")
    var alreadySoldText: String? = null

    @SerializedName("cdn")
    var baseUrl: String? = null

    @SerializedName("bi")
    var brandId: Int = 0

    @SerializedName("id")
    var id: String? = null

    @SerializedName("plid")
    var productLineId: Int? = null

    @SerializedName("mbi")
    var masterBrandId: Int = 0

    @SerializedName("mid")
    var masterId: String? = null

    @SerializedName("mplid")
    var masterProductLineId: Int = 0

    @SerializedName("ppid")
    var parentProductId: Int = 0


    constructor()

    constructor(parcel: Parcel) : this() {
        productName = parcel.readString()
        imageUri = parcel.readString()
        imageName = parcel.readString()
        productLineName = parcel.readString()
        brandName = parcel.readString()
        // Nullable Ints use readValue, which reads a type marker, so a null written by writeValue
        // returns as null; the plain Ints use readInt.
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
     * TextUtils.isEmpty is true for null or zero length, so either case fails; no other field,
     * including id, is checked.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return !TextUtils.isEmpty(masterId)
    }

    /**
     * A new field must go here and at the same position in the Parcel constructor; otherwise every
     * later field is read from the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(imageUri)
        parcel.writeString(imageName)
        parcel.writeString(productLineName)
        parcel.writeString(brandName)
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

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetail> {
        override fun createFromParcel(parcel: Parcel): ProductDetail {
            return ProductDetail(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetail?> {
            return arrayOfNulls(size)
        }
    }
}
