/*
 * Recreates ProductSummaryGroup objects from a Parcel by calling its Parcel constructor, and hands
 * out null-filled arrays of the requested size.
 */
package `in`.solralio.dortavel.calculator.api.response

import android.os.Parcel
import android.os.Parcelable

class ProductSummaryGroupCreator : Parcelable.Creator<ProductSummaryGroup> {
    override fun createFromParcel(source: Parcel): ProductSummaryGroup {
        return ProductSummaryGroup(source)
    }

    override fun newArray(size: Int): Array<ProductSummaryGroup?> {
        return arrayOfNulls(size)
    }
}
