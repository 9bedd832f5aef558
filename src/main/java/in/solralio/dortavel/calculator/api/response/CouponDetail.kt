/*
 * Carries a coupon's code, amount and transaction id, filled by Gson from short JSON keys and
 * passed between Android components as a Parcelable. The Parcel constructor reads in the order
 * writeToParcel writes: code, transaction id, then amount. This order differs from the order the
 * fields are declared in.
 */
package `in`.solralio.dortavel.calculator.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class CouponDetail : BaseResponse, Parcelable {

    /**
     * contains coupon code
     */
    @SerializedName(value = "cc")
    val couponCode: String?
    /**
     * contains coupon amount
     */
    @SerializedName(value = "ca")
    val couponAmount: Double
    /**
     * contains transaction id corresponding to the coupon.
     */
    @SerializedName(value = "txnId")
    val transactionId: String?

    constructor(parcelable: Parcel) {

        couponCode = parcelable.readString()

        transactionId = parcelable.readString()

        // The amount is read last to match writeToParcel. Reading the double earlier would misread
        // the string slots.
        couponAmount = parcelable.readDouble()


    }

    /**
     * Accepts every instance, whatever the condition or strictness.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(couponCode)
        dest.writeString(transactionId)
        dest.writeDouble(couponAmount)
    }

    companion object {

        @JvmField
        val CREATOR = CouponDetailCreator()
    }
}
