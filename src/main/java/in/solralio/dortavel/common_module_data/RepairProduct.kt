/*
 * Holds one repair product decoded by Gson from short JSON keys, and lets it pass between Android
 * components as a Parcelable. Brand, SEO and parent fields have private setters, so only Gson or
 * this class change them. Identity rests on productId alone. The Parcel path writes and reads a
 * fixed subset of fields in one order, which writeToParcel and the Parcel constructor must keep in
 * step.
 */
package `in`.solralio.dortavel.common_module_data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Repair Product response model
 */
class RepairProduct() :
    RepairDiscoveryResponse(), Parcelable {

    @SerializedName("pn")
    var productName: String? = null

    @SerializedName(value = "pi")
    var productId: String? = null

    @SerializedName(value = "pin")
    var productImageName: String? = null

    @SerializedName(value = "specs")
    var specs: RepairProductSpecs? = null
        private set

    @SerializedName(value = "pcmn")
    private var productCommonName: String? = null

    @SerializedName("pln")
    var productLineName: String? = null

    @SerializedName("pli")
    var productLineId: Int? = null

    @SerializedName("plin")
    var productLineImageName: String? = null

    @SerializedName("bin")
    var brandImageName: String? = null
        private set

    @SerializedName("bn")
    var brandName: String? = null
        private set

    @SerializedName("bid")
    var brandId: Int? = null

    @SerializedName("ry")
    private var releaseYear: Int? = null

    @SerializedName("vir")
    private var variation: Int? = null

    @SerializedName("bbmp")
    var buybackMaxPrice: Double? = null

    @SerializedName("parentId")
    var parentId: String? = null
        private set

    @SerializedName("bseo")
    var brandNameSEO: String? = null
        private set

    @SerializedName("plseo")
    var productLineNameSEO: String? = null
        private set

    @SerializedName("pseo")
    var productNameSEO: String? = null
        private set

    var isEnabled: Boolean = true

    override var viewType: Int? = 1

    var isEnable: Boolean? = true

    /**
     * Accepts every condition in both strict and lenient mode, so a product never fails
     * validation.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    // Falls back to the product name when no common name is set
    fun getProductCommonName(): String? = productCommonName ?: productName

    /**
     * Two products are equal when their productId values match, whatever their names or prices,
     * and two products with a null productId are also equal. For example, items with id "p1" named
     * "A" and "B" collapse into one entry in a HashSet.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepairProduct) return false
        return productId == other.productId
    }

    /**
     * Derived from productId alone so it stays consistent with equals; a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return productId?.hashCode() ?: 0
    }

    /**
     * Writes thirteen values in an order that the Parcel constructor reads back one by one.
     * Adding, removing or reordering a line here needs the same change there, or later values land
     * in the wrong fields. Fields not written, such as specs, brandName and the SEO names, come
     * back null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isEnabled) 1 else 0)
        // writeValue records the type with the value, so a null Int or Boolean survives the round
        // trip.
        parcel.writeValue(viewType)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(productImageName)
        parcel.writeValue(releaseYear)
        parcel.writeValue(variation)
        parcel.writeValue(buybackMaxPrice)
        parcel.writeString(productLineName)
        parcel.writeValue(productLineId)
        parcel.writeString(productLineImageName)
        parcel.writeValue(brandId)
        parcel.writeValue(isEnable)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        isEnabled = parcel.readByte() != 0.toByte()
        viewType = parcel.readValue(Int::class.java.classLoader) as? Int
        productId = parcel.readString()
        productName = parcel.readString()
        productImageName = parcel.readString()
        releaseYear = parcel.readValue(Int::class.java.classLoader) as? Int
        variation = parcel.readValue(Int::class.java.classLoader) as? Int
        buybackMaxPrice = parcel.readValue(Double::class.java.classLoader) as? Double
        productLineName = parcel.readString()
        productLineId = parcel.readValue(Int::class.java.classLoader) as? Int
        productLineImageName = parcel.readString()
        brandId = parcel.readValue(Int::class.java.classLoader) as? Int
        isEnable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name to rebuild
         * the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RepairProduct> = object : Parcelable.Creator<RepairProduct> {
            override fun createFromParcel(parcel: Parcel): RepairProduct {
                return RepairProduct(parcel)
            }

            override fun newArray(size: Int): Array<RepairProduct?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builds a product from just a name and id; every other field keeps its default.
     */
    constructor(name: String, productId: String?) : this(){
        this.productName = name
        this.productId = productId
    }

}
