/*
 * Holds a titled list of ProductSummaryItem entries, filled by Gson from short JSON keys and
 * passed between components as a Parcelable. The title is written first, then the list as a typed
 * list, and the Parcel constructor reads them back in that order.
 */
package `in`.solralio.dortavel.calculator.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ProductSummaryGroup : BaseResponse, Parcelable {
    /**
     * contains title corresponding to the product summary group
     */
    @SerializedName(value = "psgt")
    val title: String?

    /**
     * product summary corresponding to psg key
     */

    @SerializedName(value = "psg")
    val productSummary: List<ProductSummaryItem>?

    constructor(parcelable: Parcel) {
        title = parcelable.readString()
        // Pairs with writeTypedList. Each element is rebuilt through ProductSummaryItem.CREATOR,
        // and a null list comes back as null.
        productSummary = parcelable.createTypedArrayList(ProductSummaryItem.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeTypedList(productSummary)
    }

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = ProductSummaryGroupCreator()
    }
}
