/*
 * Wraps the coupon list found under key dt and lets it travel in a Parcel as a typed list of
 * Coupon objects, which Coupon.CREATOR rebuilds.
 */
package `in`.solralio.dortavel.buyback.quote.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.buyback.quote.data.Coupon
import `in`.solralio.dortavel.common.api.BaseResponse

class CouponListResponse : BaseResponse<CouponListResponse>, Parcelable {
    @SerializedName("dt")
    var couponList: MutableList<Coupon>? = null

    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList writes a length of -1 for a null list, and createTypedArrayList reads
        // that back as null, so null survives the round trip.
        parcel.writeTypedList(couponList)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        couponList = parcel.createTypedArrayList(Coupon.CREATOR)
    }

    companion object CREATOR : Parcelable.Creator<CouponListResponse> {
        override fun createFromParcel(parcel: Parcel): CouponListResponse {
            return CouponListResponse(parcel)
        }

        override fun newArray(size: Int): Array<CouponListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
