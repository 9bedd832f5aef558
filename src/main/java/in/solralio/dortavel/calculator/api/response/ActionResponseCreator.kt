/*
 * Rebuilds ActionResponse objects from a Parcel through its Parcel constructor and allocates
 * null-filled arrays of them for Parcelable handling.
 */
package `in`.solralio.dortavel.calculator.api.response

import android.os.Parcel
import android.os.Parcelable

class ActionResponseCreator : Parcelable.Creator<ActionResponse> {
    override fun createFromParcel(source: Parcel): ActionResponse {
        return ActionResponse(source)
    }

    override fun newArray(size: Int): Array<ActionResponse?> {
        return arrayOfNulls(size)
    }
}
