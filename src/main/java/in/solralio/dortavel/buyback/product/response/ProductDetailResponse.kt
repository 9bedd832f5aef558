/*
 * Carries the full description of one product from JSON: prices, brand and product line names and
 * ids, release data, image names, SEO names, a variant flag with its variant list, and a spec map.
 * The parcel carries only some fields, so pickupType, releaseMonth, productSpec and the three SEO
 * names are at their defaults in a restored copy. generateProductDetail turns the spec map into a
 * one-line ranked summary and empties the map, the same way as in ParentVariantResponse.
 */
package `in`.solralio.dortavel.buyback.product.response

import android.os.Parcel
import android.os.Parcelable

import `in`.solralio.dortavel.appmodule.resource.product.response.ProductSpecMeta

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

import java.util.Objects

class ProductDetailResponse() : BaseResponse<ProductDetailResponse>(), Parcelable {

    @SerializedName("bbmp")
    var buybackMaximumPrice: Double = 0.0

    @SerializedName("bin")
    var brandImageName: String? = null

    @SerializedName("ry")
    var releaseYear: Long = 0

    @SerializedName("bn")
    var brandName: String? = null

    @SerializedName("pli")
    var productLineId: Int = 0

    @SerializedName("pln")
    var productLineName: String? = null

    @SerializedName("pvn")
    var productVariantName: String? = null

    @SerializedName("pin")
    var productImageName: String? = null

    @SerializedName("plin")
    var productLineImageName: String? = null

    @SerializedName("php")
    var productMaximumMarkedPrice: Double = 0.0

    @SerializedName("pi")
    var productId: String? = null

    @SerializedName("bid")
    var brandId: Int = 0

    /**
     * A nullable byte flag read by hasVariant; writeValue parcels it so that a null value survives
     * the round trip.
     */
    @SerializedName("vir")
    var variant: Byte? = null

    /**
     * Each item is parcelled through ParentVariantResponse.CREATOR, so restored items have no spec
     * maps.
     */
    @SerializedName("vrtd")
    internal var variantItemList: List<ParentVariantResponse>? = null

    @SerializedName("pn")
    var productName: String? = null

    @SerializedName("pt")
    var pickupType: List<String>? = null
        private set

    @SerializedName("rm")
    var releaseMonth: Int = 0
        private set

    @SerializedName("specs")
    var productSpec: MutableMap<String, MutableList<ProductSpec>>? = null
        private set

    @SerializedName("bbdc")
    var buybackDeviceCount: String? = null

    /**
     * These four fields have no SerializedName, so Gson can match them only by field name;
     * productSpecsDetail is filled by generateProductDetail.
     */
    var productSpecsDetail: String? = null

    var releasedDate: String? = null

    var productImageUri: String? = null

    var brandImageUri: String? = null

    @SerializedName("bseo")
    var brandNameSEO: String? = null
        private set

    @SerializedName("plseo")
    var productLineNameSEO: String? = null
        private set

    @SerializedName("pseo")
    var productNameSEO: String? = null
        private set

    /**
     * True only when variant is exactly the byte 1; null, 0 or any other value gives false.
     */
    fun hasVariant(): Boolean {
        return variant?.equals(1.toByte()) == true
    }

    /**
     * Values are read back by position, so this order must match the Parcel constructor field for
     * field; a new field has to go in the same place in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(buybackMaximumPrice)
        parcel.writeString(brandImageName)
        parcel.writeLong(releaseYear)
        parcel.writeString(brandName)
        parcel.writeInt(productLineId)
        parcel.writeString(productLineName)
        parcel.writeString(productVariantName)
        parcel.writeString(productImageName)
        parcel.writeString(productLineImageName)
        parcel.writeDouble(productMaximumMarkedPrice)
        parcel.writeString(productId)
        parcel.writeInt(brandId)
        parcel.writeValue(variant)
        parcel.writeTypedList(variantItemList)
        parcel.writeString(productName)
        parcel.writeString(buybackDeviceCount)
        parcel.writeString(productSpecsDetail)
        parcel.writeString(releasedDate)
        parcel.writeString(productImageUri)
        parcel.writeString(brandImageUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        buybackMaximumPrice = parcel.readDouble()
        brandImageName = parcel.readString()
        releaseYear = parcel.readLong()
        brandName = parcel.readString()
        productLineId = parcel.readInt()
        productLineName = parcel.readString()
        productVariantName = parcel.readString()
        productImageName = parcel.readString()
        productLineImageName = parcel.readString()
        productMaximumMarkedPrice = parcel.readDouble()
        productId = parcel.readString()
        brandId = parcel.readInt()
        // readValue gives a boxed value or null; the safe cast keeps a null flag null instead of
        // throwing.
        variant = parcel.readValue(Byte::class.java.classLoader) as? Byte
        variantItemList = parcel.createTypedArrayList(ParentVariantResponse.CREATOR)
        productName = parcel.readString()
        buybackDeviceCount = parcel.readString()
        productSpecsDetail = parcel.readString()
        releasedDate = parcel.readString()
        productImageUri = parcel.readString()
        brandImageUri = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailResponse> {
        override fun createFromParcel(parcel: Parcel): ProductDetailResponse {
            return ProductDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Picks the first spec of each non-empty list, sorts the picks by ascending rank and joins
     * them as "detail : displayValue" with " | " between them. For example, rank 2 ("RAM", "4 GB")
     * and rank 1 ("Storage", "64 GB") give "Storage : 64 GB | RAM : 4 GB". A null map, or one with
     * only empty lists, gives an empty string.
     */
    fun generateProductDetail(productSpecList: List<ProductSpecMeta>) {
        val productDetailSpecList: MutableList<ProductSpec> = ArrayList()
        if (!productSpec.isNullOrEmpty()) {
            productSpec?.keys?.forEach { key ->
                if (!productSpec!![key].isNullOrEmpty()) {
                    var productDetailSpecGroup: ProductSpec = productSpec!![key]!![0]
                    // Throws NullPointerException if any metadata entry is null; the check repeats
                    // for each non-empty spec list, and the entries are not otherwise used.
                    productSpecList.forEach { specMeta ->
                        // Every spec metadata entry must be present
                        Objects.requireNonNull(specMeta)
                    }
                    productDetailSpecList.add(productDetailSpecGroup)
                }

            }
            productDetailSpecList.sortWith(ProductDetailSpecComparator())
            // Empties the spec map after use, so calling this again overwrites productSpecsDetail
            // with an empty string.
            productSpec!!.clear()
        }

        val productString = StringBuilder()
        for ((index, specificationProduct) in productDetailSpecList.withIndex()) {
            productString.append(
                    String.format(
                            "%s : %s",
                            specificationProduct.detail,
                            specificationProduct.displayValue
                    )
            )
            if (index < productDetailSpecList.lastIndex)
                productString.append(" | ")
        }
        productSpecsDetail = productString.toString()
    }

    /**
     * Sorts by ascending rank; a null spec or a null rank throws.
     */
    internal class ProductDetailSpecComparator : Comparator<ProductSpec?> {
        override fun compare(lhs: ProductSpec?, rhs: ProductSpec?): Int {
            return lhs?.rank!! - rhs?.rank!!
        }

    }
}
