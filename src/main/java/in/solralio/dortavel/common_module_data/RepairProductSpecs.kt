/*
 * Holds colour specifications for a repair product decoded by Gson. Only viewType is written to
 * and read from a Parcel, so colorSpecs comes back null after a round trip.
 */
package `in`.solralio.dortavel.common_module_data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Repair Product Specs response model
 */
class RepairProductSpecs() : RepairDiscoveryResponse(), Parcelable {
    
    @SerializedName(value = "color")
    var colorSpecs : ArrayList<ColorSpecs>? = null

    override var viewType: Int?  = 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class a static CREATOR field, which Android needs to
     * rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<RepairProductSpecs> {
        override fun createFromParcel(parcel: Parcel): RepairProductSpecs {
            return RepairProductSpecs(parcel)
        }

        override fun newArray(size: Int): Array<RepairProductSpecs?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        viewType = parcel.readValue(Int::class.java.classLoader) as? Int
    }

}
