/*
 * Wraps a single location read from the key gl so it can pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle only that one field, and CREATOR
 * rebuilds instances through that constructor.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.module.address.google_map.Location

class AddressDetailResponse() : BaseResponse<AddressDetailResponse>(), Parcelable {

    @SerializedName("gl")
    var location: Location? = null


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(location, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // Location's class loader is passed so the parcel can load the class it wrote for this
        // field; a null location comes back as null.
        location = parcel.readParcelable(Location::class.java.classLoader)
    }


    companion object CREATOR : Parcelable.Creator<AddressDetailResponse> {
        override fun createFromParcel(parcel: Parcel): AddressDetailResponse {
            return AddressDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<AddressDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
