/*
 * Describes one payment mode offered with a quote, decoded by Gson from short keys. It also holds
 * screen state, namely selection, view type and a total amount, and that state travels with it
 * when parcelled. The Parcel constructor mirrors writeToParcel field for field, so any added field
 * must go into both at the same position. Android rebuilds instances through CREATOR.
 */
package `in`.solralio.dortavel.buyback.quote.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class OfferedPaymentModeItem() : BaseResponse<OfferedPaymentModeItem>(), Parcelable {

    @SerializedName("gid")
    var modeGroupId: Int = 0

    @SerializedName("id")
    var modeId: Int = 0

    @SerializedName("in")
    var imageName: String? = null

    @SerializedName("_t")
    var title: String? = null

    @SerializedName("mil")
    var masterIdLink: String? = null

    @SerializedName("am")
    var amount: Int = 0

    @SerializedName("ot")
    var offerText: String? = null

    var viewType: Int = BaseResponse.VIEW_TYPE_NORMAL

    /**
     * Held as a String, unlike the integer amount; it has no JSON key annotation but is still
     * written to the parcel.
     */
    var totalAmount: String? = null

    var isSelected: Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(modeGroupId)
        dest.writeInt(modeId)
        dest.writeString(imageName)
        dest.writeString(title)
        dest.writeString(masterIdLink)
        dest.writeInt(amount)
        dest.writeString(offerText)
        dest.writeString(totalAmount)
        // Selection is stored as a single byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(if (isSelected) 1 else 0.toByte())
        dest.writeInt(viewType)
    }

    constructor(parcel: Parcel) : this() {
        modeGroupId = parcel.readInt()
        modeId = parcel.readInt()
        imageName = parcel.readString()
        title = parcel.readString()
        masterIdLink = parcel.readString()
        amount = parcel.readInt()
        offerText = parcel.readString()
        totalAmount = parcel.readString()
        isSelected = parcel.readByte() != 0.toByte()
        viewType = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    class OfferedPaymentModeItemCreator : Parcelable.Creator<OfferedPaymentModeItem> {
        override fun createFromParcel(parcel: Parcel): OfferedPaymentModeItem {
            return OfferedPaymentModeItem(parcel)
        }

        override fun newArray(size: Int): Array<OfferedPaymentModeItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = OfferedPaymentModeItemCreator()
    }

}
