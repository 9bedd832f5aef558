/*
 * Coupon record that Gson reads from JSON and that travels between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle code, transaction id, amount
 * and message in the same order, and CREATOR rebuilds each instance through that constructor.
 */
package `in`.solralio.dortavel.buyback.quote.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class CouponDetail : BaseResponse<CouponDetail>, Parcelable  {
    @SerializedName("cc")
    var couponCode: String? = null

    @SerializedName("txnId")
    var transactionId: String? = null

    @SerializedName("ca")
    var couponAmount: Double? = null

    @SerializedName("msg")
    var message: String? = null

    /**
     * This field is in neither the JSON nor the parcel, so it resets to VIEW_TYPE_NORMAL after
     * unparceling.
     */
    var viewType: Int = BaseResponse.VIEW_TYPE_NORMAL

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    constructor()

    constructor(parcel: Parcel) : this() {
        couponCode = parcel.readString()
        transactionId = parcel.readString()
        // readValue and writeValue carry a type marker, so a missing amount comes back as null
        // rather than 0.0.
        couponAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        message = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponCode)
        parcel.writeString(transactionId)
        parcel.writeValue(couponAmount)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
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
