/*
 * Lets Android recreate ProductDetail objects from a Parcel through the Parcel constructor, and
 * allocate null-filled arrays of them.
 */
package `in`.solralio.dortavel.calculator.api.response

import android.os.Parcel
import android.os.Parcelable

class ProductDetailCreator : Parcelable.Creator<ProductDetail> {
    override fun createFromParcel(source: Parcel): ProductDetail {
        return ProductDetail(source)
    }

    override fun newArray(size: Int): Array<ProductDetail?> {
        return arrayOfNulls(size)
    }
}
