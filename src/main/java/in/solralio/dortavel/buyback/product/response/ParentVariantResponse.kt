/*
 * Holds one parent variant of a product, read from JSON and passed between Android components as a
 * Parcelable. generateProductDetail turns the spec map into one ranked line of text in
 * productSpecsDetail and then empties the map. The map is never parcelled, so only that text
 * survives a parcel round trip.
 */
package `in`.solralio.dortavel.buyback.product.response

import android.os.Parcel
import android.os.Parcelable

import `in`.solralio.dortavel.appmodule.resource.product.response.ProductSpecMeta

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

import java.util.Objects

class ParentVariantResponse() : BaseResponse<ParentVariantResponse>(), Parcelable {

    @SerializedName("pid")
    var productId: String? = null

    @SerializedName("pvn")
    var productVariantName: String? = null

    @SerializedName("pn")
    var productName: String? = null

    @SerializedName("specs")
    var productSpec: MutableMap<String, MutableList<ProductSpec>>? = null
        private set

    /**
     * Has no SerializedName; it is filled by generateProductDetail or restored from a parcel.
     */
    var productSpecsDetail: String? = null

    var isSelected: Boolean = false

    /**
     * Writes five values in a fixed order, and the Parcel constructor reads them back in the same
     * order; productSpec is not written, so a restored copy has a null spec map.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(productVariantName)
        parcel.writeString(productSpecsDetail)
        parcel.writeByte(if (isSelected) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        productId = parcel.readString()
        productName = parcel.readString()
        productVariantName = parcel.readString()
        productSpecsDetail = parcel.readString()
        isSelected = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<ParentVariantResponse> {

        override fun createFromParcel(parcel: Parcel): ParentVariantResponse {
            return ParentVariantResponse(parcel)
        }

        override fun newArray(size: Int): Array<ParentVariantResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Takes the first spec from each non-empty list, sorts them by rank and joins them as "detail
     * : displayValue" with " | " between items. For example, rank 2 ("RAM", "4 GB") and rank 1
     * ("Storage", "64 GB") give "Storage : 64 GB | RAM : 4 GB". A null or empty map gives an empty
     * string.
     */
    fun generateProductDetail(productSpecList: List<ProductSpecMeta>) {
        val parentVariantSpecList: MutableList<ProductSpec> = ArrayList()
        if (!productSpec.isNullOrEmpty()) {
            productSpec?.keys?.forEach { key ->
                if (!productSpec!![key].isNullOrEmpty()) {
                    var parentVariantSpecGroup: ProductSpec = productSpec!![key]!![0]
                    parentVariantSpecList.add(parentVariantSpecGroup)
                    // Throws NullPointerException if any metadata entry is null; the entries are
                    // checked but not otherwise used.
                    productSpecList.forEach { specMeta ->
                        // Every spec metadata entry must be present
                        Objects.requireNonNull(specMeta)
                    }
                }

            }
            parentVariantSpecList.sortWith(ParentVariantSpecComparator())
            // Clearing the map means a second call finds it empty and overwrites
            // productSpecsDetail with an empty string.
            productSpec!!.clear()
        }

        val productString = StringBuilder()
        for ((index, specificationProduct) in parentVariantSpecList.withIndex()) {
            productString.append(
                String.format(
                    "%s : %s",
                    specificationProduct.detail,
                    specificationProduct.displayValue
                )
            )
            if (index < parentVariantSpecList.lastIndex)
                productString.append(" | ")
        }
        productSpecsDetail = productString.toString()
    }

    /**
     * Sorts by ascending rank; a null spec or a null rank throws.
     */
    internal class ParentVariantSpecComparator : Comparator<ProductSpec?> {
        override fun compare(lhs: ProductSpec?, rhs: ProductSpec?): Int {
            return lhs?.rank!! - rhs?.rank!!
        }

    }
}
