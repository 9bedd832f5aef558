/*
 * Holds a latitude and longitude that Gson reads from "lat" and "lng", and that can pass through a
 * Parcel with null coordinates kept intact.
 */
package `in`.solralio.dortavel.module.address.google_map

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class Location() : BaseResponse<Location>(), Parcelable {

    @SerializedName("lat")
    var lat: Double? = null

    @SerializedName("lng")
    var lng: Double? = null

    constructor(parcel: Parcel) : this() {
        // readValue returns whatever writeValue stored, including null, and the safe cast leaves a
        // coordinate null rather than throwing; the two reads follow the lat-then-lng order of
        // writeToParcel.
        lat = parcel.readValue(Double::class.java.classLoader) as? Double
        lng = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(lat)
        parcel.writeValue(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

}
