/*
 * Rebuilds QuoteExpirationData, including its nested ActionResponse, from a Parcel through its
 * Parcel constructor, and allocates null-filled arrays of it.
 */
package `in`.solralio.dortavel.calculator.api.response

import android.os.Parcel
import android.os.Parcelable

class QuoteExpirationDataCreator : Parcelable.Creator<QuoteExpirationData> {
    override fun createFromParcel(source: Parcel): QuoteExpirationData {
        return QuoteExpirationData(source)
    }

    override fun newArray(size: Int): Array<QuoteExpirationData?> {
        return arrayOfNulls(size)
    }
}
