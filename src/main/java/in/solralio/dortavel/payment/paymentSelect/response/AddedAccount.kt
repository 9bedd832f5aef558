/*
 * Holds a bank account entry that Gson fills from short JSON keys and that can be passed in a
 * Bundle or Intent as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together. isSelected is not written to the
 * parcel, so a parceled copy comes back unselected.
 */
package `in`.solralio.dortavel.payment.paymentSelect.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class AddedAccount() : BaseResponse<AddedAccount>(), Parcelable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("ia")
    var isActivated: Boolean = false

    @SerializedName("an")
    var accountNumber: String? = null

    @SerializedName("bn")
    var bankName: String? = null

    @SerializedName("active")
    var active: Boolean = true

    var isSelected: Boolean = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // Any nonzero byte reads as true, and writeToParcel writes only 1 or 0.
        isActivated = parcel.readByte() != 0.toByte()
        accountNumber = parcel.readString()
        bankName = parcel.readString()
        active = parcel.readBoolean()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeByte(if (isActivated) 1 else 0)
        parcel.writeString(accountNumber)
        parcel.writeString(bankName)
        parcel.writeBoolean(active)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddedAccount> {
        override fun createFromParcel(parcel: Parcel): AddedAccount {
            return AddedAccount(parcel)
        }

        override fun newArray(size: Int): Array<AddedAccount?> {
            return arrayOfNulls(size)
        }
    }
}
