/*
 * Titled group of product summary items read from JSON keys psgt and psg; it is Parcelable so it
 * can pass between Android components, and isValid always returns true.
 */
package `in`.solralio.dortavel.buyback.quote.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ProductSummaryGroup : BaseResponse<ProductSummaryGroup>, Parcelable {
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    @SerializedName("psg")
    var productSummary: MutableList<ProductSummaryItem?>? = null

    @SerializedName("psgt")
    var title: String? = null

    constructor()

    /**
     * The title is written before the list and must be read first. The list goes as typed entries
     * that ProductSummaryItem.CREATOR rebuilds. A null list comes back as null, and null items
     * come back as null entries.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeTypedList(productSummary)
    }

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        productSummary = parcel.createTypedArrayList(ProductSummaryItem.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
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
