/*
 * Parcelable group pairing a title with a nullable list of ProductSummaryItem entries, both mapped
 * from short JSON keys.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ProductSummaryGroup : BaseResponse<ProductSummaryGroup>, Parcelable {

    @SerializedName("psgt")
    var title: String? = null
    @SerializedName("psg")
    var productSummary: List<ProductSummaryItem>? = null

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // writeTypedList writes the item count and then each item, marking a null list with -1.
        parcel.writeTypedList(productSummary)
    }

    /**
     * Accepts the group whatever its title or list contents.
     */
    override fun isValid(condition: String?, isStrictValidation: Boolean): Boolean {
        return true
    }

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        // Needs ProductSummaryItem.CREATOR to rebuild each item; a count of -1 restores the list
        // as null instead of empty.
        productSummary = parcel.createTypedArrayList(ProductSummaryItem.CREATOR)
    }

    companion object CREATOR : Parcelable.Creator<ProductSummaryGroup> {
        override fun createFromParcel(parcel: Parcel): ProductSummaryGroup {
            return ProductSummaryGroup(parcel)
        }

        override fun newArray(size: Int): Array<ProductSummaryGroup?> {
            return arrayOfNulls(size)
        }
    }
}
