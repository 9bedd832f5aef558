/*
 * Serves as a field-less response type that can still be passed as a Parcelable.
 */
package `in`.solralio.dortavel.module.pickup_schedule.response

import android.os.Parcel
import android.os.Parcelable

import `in`.solralio.dortavel.common.api.BaseResponse

class StoreTimingResponse() : BaseResponse<StoreTimingResponse>(), Parcelable {

    /**
     * Reads nothing, matching writeToParcel, which writes nothing, so a parcelled copy is just a
     * fresh instance.
     */
    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreTimingResponse> {
        override fun createFromParcel(parcel: Parcel): StoreTimingResponse {
            return StoreTimingResponse(parcel)
        }

        override fun newArray(size: Int): Array<StoreTimingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
