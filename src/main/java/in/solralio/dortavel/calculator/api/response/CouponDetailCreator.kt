/*
 * Rebuilds CouponDetail objects from a Parcel through its Parcel constructor and allocates
 * null-filled arrays for Parcelable handling.
 */
package `in`.solralio.dortavel.calculator.api.response

import android.os.Parcel
import android.os.Parcelable

class CouponDetailCreator : Parcelable.Creator<CouponDetail> {
    override fun createFromParcel(source: Parcel): CouponDetail {
        return CouponDetail(source)
    }

    override fun newArray(size: Int): Array<CouponDetail?> {
        return arrayOfNulls(size)
    }
}
