/*
 * Describes one selectable color parsed from JSON, with an id and display text plus local enabled
 * state, view type and image name. It extends RepairDiscoveryResponse to supply a viewType, which
 * starts at 1. Parceling writes and reads these five fields in the same order.
 */
package `in`.solralio.dortavel.common_module_data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ColorSpecs() : RepairDiscoveryResponse(), Parcelable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("dval")
    var displayValue: String? = null
    /**
     * Starts true, so a color stays enabled until code clears it.
     */
    var isEnabled: Boolean = true
    override var viewType: Int? = 1
    var imageName: String? = null

    constructor(parcel: Parcel) : this() {
        // Order here must mirror writeToParcel: byte, Int, String, Int, String.
        isEnabled = parcel.readByte() != 0.toByte()
        viewType = parcel.readValue(Int::class.java.classLoader) as? Int
        imageName = parcel.readString()
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        displayValue = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isEnabled) 1 else 0)
        parcel.writeValue(viewType)
        parcel.writeString(imageName)
        parcel.writeValue(id)
        parcel.writeString(displayValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorSpecs> {
        override fun createFromParcel(parcel: Parcel): ColorSpecs {
            return ColorSpecs(parcel)
        }

        override fun newArray(size: Int): Array<ColorSpecs?> {
            return arrayOfNulls(size)
        }
    }
}
