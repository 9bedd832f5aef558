/*
 * Holds one labelled summary entry with a nullable byte status and an integer priority, which Gson
 * fills from the one-letter JSON keys. It also moves between Android components as a Parcelable.
 * The parcel constructor reads label, status and priority in exactly the order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor.
 */
package `in`.solralio.dortavel.buyback.quote.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class ProductSummaryItem() : BaseResponse<ProductSummaryItem>(), Parcelable {
    @SerializedName(value = "l")
    var label: String? = null

    @SerializedName(value = "s")
    var status: Byte? = null

    @SerializedName(value = "p")
    var priority: Int = 0

    constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        // The status was written with writeValue, so a null status comes back as null; the safe
        // cast also yields null rather than throwing if the value read is not a Byte.
        status = parcel.readValue(Byte::class.java.classLoader) as? Byte
        priority = parcel.readInt()
    }

    /**
     * Accepts every instance, whatever the condition or strictness passed in.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeValue(status)
        parcel.writeInt(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductSummaryItem> {
            override fun createFromParcel(parcel: Parcel): ProductSummaryItem {
                return ProductSummaryItem(parcel)
            }

            override fun newArray(size: Int): Array<ProductSummaryItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
