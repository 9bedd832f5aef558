/*
 * Holds coupon data decoded from JSON and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the four fields in the same order: code,
 * transaction id, amount, message. CREATOR rebuilds objects through that constructor. Reordering
 * the fields in one place without the other would swap or corrupt the values.
 */
package `in`.solralio.dortavel.module.pickup_schedule.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class CouponDetail() : BaseResponse<CouponDetail>(), Parcelable {

    @SerializedName("cc")
    var couponCode: String? = null

    @SerializedName("txnId")
    var transactionId: String? = null

    @SerializedName("ca")
    var couponAmount: Double = 0.0

    @SerializedName("msg")
    var message: String? = null

    /**
     * Any field added later must be written here and read back at the same position in the Parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(couponCode)
        dest.writeString(transactionId)
        dest.writeDouble(couponAmount)
        dest.writeString(message)
    }

    constructor(parcel: Parcel) : this() {
        couponCode = parcel.readString()
        transactionId = parcel.readString()
        couponAmount = parcel.readDouble()
        message = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field, which is where the Android framework
         * looks for it when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CouponDetail> = object : Parcelable.Creator<CouponDetail> {
            override fun createFromParcel(parcel: Parcel): CouponDetail {
                return CouponDetail(parcel)
            }

            override fun newArray(size: Int): Array<CouponDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

}
