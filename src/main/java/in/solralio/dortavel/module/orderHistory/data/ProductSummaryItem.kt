/*
 * Holds one labelled summary entry with a nullable status byte and an integer priority, filled by
 * Gson from the short JSON keys and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle label, status and priority in that fixed order,
 * and CREATOR rebuilds instances through that constructor. isValid accepts every instance.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

/**
 * Summary item to create visual quote card
 */
class ProductSummaryItem() : BaseResponse<ProductSummaryItem>(), Parcelable {

    @SerializedName("l")
    var label: String? = null
    @SerializedName("s")
    var status: Byte? = null
    @SerializedName("p")
    var priority: Int = 0

    override fun isValid(condition: String?, isStrict: Boolean) = true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        // writeValue keeps a null status apart from 0, and the read casts with as? Byte, so a null
        // status comes back as null.
        dest.writeValue(status)
        dest.writeInt(priority)
    }

    constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        status = parcel.readValue(Byte::class.java.classLoader) as? Byte
        priority = parcel.readInt()
    }

    companion object {

        @JvmField
        val CREATOR = ProductSummaryItemCreator()
    }

    class ProductSummaryItemCreator : Parcelable.Creator<ProductSummaryItem> {
        override fun createFromParcel(source: Parcel): ProductSummaryItem {
            return ProductSummaryItem(source)
        }

        override fun newArray(size: Int): Array<ProductSummaryItem?> {
            return arrayOfNulls(size)
        }
    }
}
