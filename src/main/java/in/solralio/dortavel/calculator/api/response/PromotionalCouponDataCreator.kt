/*
 * Recreates PromotionalCouponData objects from a Parcel by calling its Parcel constructor, and
 * hands out null-filled arrays of the requested size.
 */
package `in`.solralio.dortavel.calculator.api.response

import android.os.Parcel
import android.os.Parcelable

class PromotionalCouponDataCreator : Parcelable.Creator<PromotionalCouponData> {
    override fun createFromParcel(source: Parcel): PromotionalCouponData {
        return PromotionalCouponData(source)
    }

    override fun newArray(size: Int): Array<PromotionalCouponData?> {
        return arrayOfNulls(size)
    }
}
