/*
 * Models one payment option as Gson fills it from short JSON keys, and carries it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor form a matched pair: each
 * writes or reads the same fields in the same order, so a value can only be restored if both sides
 * change together.
 */
package `in`.solralio.dortavel.payment.paymentSelect.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.ActionResponse
import `in`.solralio.dortavel.common.api.BaseResponse

class PaymentMode :BaseResponse<PaymentMode>, Parcelable {
    internal var cdn: String? = null
    internal var imageUrl: String? = null
    internal var type: String? = null
    @SerializedName("in")
    internal var imageName: String? = null
    @SerializedName("pt")
    internal var promotionText: String? = null
    @SerializedName("id")
    internal var id: Int = 0
    @SerializedName("pal")
    internal var addedAccounts: ArrayList<AddedAccount>? = null
    @SerializedName("ttl")
    internal var title: String? = null
    @SerializedName("al")
    internal var maxAccountLimit: Int = 0
    @SerializedName("tncid")
    internal var moreInfoId: String? = null
    @SerializedName("oa")
    internal var offerAmount: Double =0.0
    /**
     * With no SerializedName, Gson matches this by its own field name; the flag also travels in
     * the parcel.
     */
    internal var isSelected: Boolean = false

    @SerializedName("a")
    internal var actionResponse:ActionResponse?=null


    constructor() {
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must mirror the Parcel constructor exactly, because a Parcel has no
     * field names; one swapped or missing write shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.title)
        dest.writeString(this.imageName)
        dest.writeInt(this.maxAccountLimit)
        dest.writeString(this.promotionText)
        dest.writeString(this.moreInfoId)
        dest.writeDouble(this.offerAmount)
        dest.writeString(this.cdn)
        dest.writeString(this.imageUrl)
        dest.writeString(this.type)
        // A Boolean is stored as a single byte, 1 or 0, and read back as true for any non-zero
        // byte.
        dest.writeByte(if (this.isSelected) 1.toByte() else 0.toByte())
        // A null list is written as a negative length marker, so createTypedArrayList in the
        // constructor gives null back rather than an empty list.
        dest.writeTypedList(this.addedAccounts)
    }

    /**
     * Reads fields in the order writeToParcel wrote them, starting from a default object built by
     * the no-arg constructor.
     */
    constructor(`in`: Parcel) : this() {
        this.id = `in`.readInt()
        this.title = `in`.readString()
        this.imageName = `in`.readString()
        this.maxAccountLimit = `in`.readInt()
        this.promotionText = `in`.readString()
        this.moreInfoId = `in`.readString()
        this.offerAmount = `in`.readDouble()
        this.cdn = `in`.readString()
        this.imageUrl = `in`.readString()
        this.type = `in`.readString()
        this.isSelected = `in`.readByte().toInt() != 0
        this.addedAccounts = `in`.createTypedArrayList(AddedAccount.CREATOR)
    }

    /**
     * Named CREATOR so that the static CREATOR field the framework looks up when unparcelling
     * holds this companion.
     */
    companion object CREATOR : Parcelable.Creator<PaymentMode> {
        override fun createFromParcel(source: Parcel): PaymentMode {
            return PaymentMode(source)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<PaymentMode?> {
            return arrayOfNulls(size)
        }
    }
}
