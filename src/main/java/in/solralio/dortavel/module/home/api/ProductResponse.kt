/*
 * Models a product returned by listing or search calls, carrying product line, brand and SEO names
 * parsed by Gson from short keys, and passed between components as a Parcelable. Equality and
 * hashing rest on productId alone, so instances with the same id match in sets and maps even when
 * their other fields differ. Only twelve fields go through the Parcel. The brand names, SEO names,
 * common name and parentId are null on a rebuilt copy, and productCommonName then reads as
 * productName.
 */
package `in`.solralio.dortavel.module.home.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

@Suppress("ParcelCreator")
class ProductResponse : BaseResponse<ProductResponse>, Parcelable {
    /**
     * Two products with null ids are equal, and hashCode gives 0 for both, which keeps equals and
     * hashCode consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductResponse) return false
        return this.productId == other.productId
    }
    override fun hashCode(): Int {
        return productId?.hashCode() ?: 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.productId)
        parcel.writeString(this.productName)
        parcel.writeString(this.productImageName)
        // Nullable numbers and the Boolean go through writeValue, which records a type tag and
        // allows null. The Parcel constructor reads them back with readValue in this same order.
        parcel.writeValue(this.releaseYear)
        parcel.writeValue(this.variation)
        parcel.writeValue(this.buybackMaxPrice)
        parcel.writeString(this.productLineName)
        parcel.writeValue(this.productLineId)
        parcel.writeValue(this.sortOrder)
        parcel.writeString(this.productLineImageName)
        parcel.writeValue(this.brandId)
        parcel.writeValue(this.isEnable)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This property defaults to true for instances built in code; parsed or unparcelled values may
     * replace it with false or null.
     */
    var isEnable: Boolean? = true
        set(value) {
            field = value
        }
        get() = field

    constructor(parcel: Parcel) : this() {
        this.productId = parcel.readString()
        this.productName = parcel.readString()
        this.productImageName = parcel.readString()
        this.releaseYear = parcel.readValue(Int::class.java.classLoader) as? Int
        this.variation = parcel.readValue(Int::class.java.classLoader) as? Int
        // The safe cast means a stored null price comes back as null rather than throwing.
        this.buybackMaxPrice = parcel.readValue(Double::class.java.classLoader) as? Double
        this.productLineName = parcel.readString()
        this.productLineId = parcel.readValue(Int::class.java.classLoader) as? Int
        this.sortOrder = parcel.readValue(Int::class.java.classLoader) as? Int
        this.productLineImageName = parcel.readString()
        this.brandId = parcel.readValue(Int::class.java.classLoader) as? Int
        this.isEnable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    constructor()
    /**
     * Builds a minimal product from a name and an id. Because equality uses only the id, it
     * matches any fetched product that has the same id.
     */
    constructor(name: String, productId : String?) : this() {
        this.productName = name
        this.productId = productId
    }

    @SerializedName("pi")
    var productId: String? = null

    @SerializedName("pn")
    var productName: String? = null

    @SerializedName("pin")
    var productImageName: String? = null

    /**
     * releaseYear and variation are private, so within this class only parceling reads them.
     */
    @SerializedName("ry")
    private var releaseYear: Int? = null

    @SerializedName("vir")
    private var variation: Int? = null

    @SerializedName("bbmp")
    var buybackMaxPrice: Double? = null

    @SerializedName("pln")
    var productLineName: String? = null

    @SerializedName("pli")
    var productLineId: Int? = null

    @SerializedName("so")
    var sortOrder: Int? = null

    @SerializedName("plin")
    var productLineImageName: String? = null

    /**
     * The brand and SEO names have private setters, so outside code sees only what Gson set.
     */
    @SerializedName("bin")
    var brandImageName: String? = null
        private set

    @SerializedName("bid")
    var brandId: Int? = null

    @SerializedName("bn")
    var brandName: String? = null
        private set

    // Falls back to the product name when no common name is set
    @SerializedName("pcmn")
    var productCommonName: String? = null
        get() = if (field != null) field else productName
        private set

    @SerializedName("pseo")
    var productNameSEO: String? = null
        private set

    @SerializedName("plseo")
    var productLineNameSEO: String? = null
        private set

    @SerializedName("bseo")
    var brandNameSEO: String? = null
        private set

    /**
     * Any instance passes validation, regardless of condition or strictness.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
    @SerializedName("parentId")
    var parentId: String? = null
        private set
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductResponse> = ProductResponseCreator()
    }

    class ProductResponseCreator : Parcelable.Creator<ProductResponse> {
        override fun createFromParcel(parcel: Parcel): ProductResponse {
            return  ProductResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProductResponse?> {
            return arrayOfNulls(size)
        }
    }
}
