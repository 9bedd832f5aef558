/*
 * Describes a coupon tied to a transaction, decoded from the keys cc, txnId, ca and msg, and
 * passed between components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the four fields in the same order. viewType is not parcelled, so an unpacked copy falls back to
 * VIEW_TYPE_NORMAL.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class CouponDetail() : BaseResponse<CouponDetail>(), Parcelable {
    var viewType: Int = BaseResponse.VIEW_TYPE_NORMAL

    @SerializedName("cc")
    var couponCode: String? = null

    @SerializedName("txnId")
    var transactionId: String? = null

    @SerializedName("ca")
    var couponAmount: Double? = null

    @SerializedName("msg")
    var message: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponCode)
        parcel.writeString(transactionId)
        // writeValue keeps a null amount null, and readValue returns it as a Double or null.
        parcel.writeValue(couponAmount)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Accepts every instance, whatever the arguments.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    constructor(parcel: Parcel) : this() {
        couponCode = parcel.readString()
        transactionId = parcel.readString()
        couponAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        message = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<CouponDetail> {
        override fun createFromParcel(parcel: Parcel): CouponDetail {
            return CouponDetail(parcel)
        }

        override fun newArray(size: Int): Array<CouponDetail?> {
            return arrayOfNulls(size)
        }
    }
}
