/*
 * Holds one filter entry that Gson reads from short JSON keys, and lets it pass between Android
 * components as a Parcelable. Only filterId goes through the parcel. writeToParcel writes it and
 * the Parcel constructor reads it back, so filterName and sortOrder are null in a copy made from a
 * parcel. isValid accepts any instance.
 */
package `in`.solralio.dortavel.buyback.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ProductFilter() : BaseResponse<ProductFilter>(), Parcelable {
    @SerializedName("fn")
    var filterName: String? = null
        private set

    @SerializedName("fi")
    var filterId: Int? = null

    @SerializedName("so")
    var sortOrder: Int? = null
        private set

    constructor(parcel: Parcel) : this() {
        // The safe cast turns a null or non-Int value into a null filterId instead of throwing. It
        // must read exactly what writeToParcel wrote, in the same order.
        filterId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun isValid(condition: String?, isStrict: Boolean): Boolean = true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(filterId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductFilter> {
            override fun createFromParcel(parcel: Parcel): ProductFilter {
                return ProductFilter(parcel)
            }

            override fun newArray(size: Int): Array<ProductFilter?> {
                // Each slot starts as null, as Parcelable array creation expects.
                return arrayOfNulls(size)
            }
        }
    }
}
