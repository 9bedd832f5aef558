/*
 * Holds payment details: groups of payment modes, a quote amount and image links, read by Gson
 * from short keys and passed around as a Parcelable. update copies the top-level cdn and image
 * links down into every group and mode, so each mode can be used on its own afterwards. Only the
 * scalar fields go into the parcel. A parceled copy therefore has null groups, and update does
 * nothing on it.
 */
package `in`.solralio.dortavel.payment.paymentSelect.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class PaymentDetailResponseV2() : PaymentBaseResponse<PaymentDetailResponseV2>(), Parcelable {

    @SerializedName("pmgl")
    internal var paymentModesGroups: ArrayList<PaymentModeGroup>? = null

    @SerializedName("qa")
    internal var quoteAmount = 0

    @SerializedName("cdn")
    internal var cdn: String? = null

    @SerializedName("iu")
    internal var imageUrl: String? = null

    @SerializedName("giu")
    internal var groupImageUrl: String? = null

    /**
     * Has no serialized name, is written to the parcel, and defaults to VIEW_TYPE_NORMAL.
     */
    var viewType = BaseResponse.VIEW_TYPE_NORMAL

    /**
     * Reads in the same order that writeToParcel writes, so the two must change together.
     */
    constructor(parcel: Parcel) : this() {
        quoteAmount = parcel.readInt()
        cdn = parcel.readString()
        imageUrl = parcel.readString()
        groupImageUrl = parcel.readString()
        viewType = parcel.readInt()
    }

    /**
     * Each group always gets groupImageUrl. Each mode gets groupImageUrl when paymentFrom is 1 and
     * imageUrl for any other value. For example, with paymentFrom 2, imageUrl "a" and
     * groupImageUrl "b", every group image becomes "b" and every mode image becomes "a".
     */
    fun update(paymentFrom: Int) {
        if (paymentModesGroups == null) return
        for (modesGroup in paymentModesGroups!!) {
            modesGroup.cdn = cdn
            modesGroup.imageUrl = groupImageUrl
            if (modesGroup.paymentModes != null) {
                for (mode in modesGroup.paymentModes!!) {
                    // A mode's own type is overwritten by its group's type.
                    mode.type = modesGroup.type
                    mode.cdn = cdn
                    if (paymentFrom == 2) {
                        mode.imageUrl = imageUrl
                    } else if (paymentFrom == 1) {
                        mode.imageUrl = groupImageUrl
                    } else if (paymentFrom == 3) {
                        mode.imageUrl = imageUrl
                    } else {
                        mode.imageUrl = imageUrl
                    }
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quoteAmount)
        parcel.writeString(cdn)
        parcel.writeString(imageUrl)
        parcel.writeString(groupImageUrl)
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetailResponseV2> {
        override fun createFromParcel(parcel: Parcel): PaymentDetailResponseV2 {
            return PaymentDetailResponseV2(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDetailResponseV2?> {
            return arrayOfNulls(size)
        }
    }
}
