package `in`.solralio.dortavel.buyback.api

import android.os.Parcel
import android.os.Parcelable

/**
 * A brand within a product line, handed to the product discovery screen.
 */
class Brand(val brandId: Int?, val brandName: String?, val productLineId: Int?, val productLineName: String?) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readValue(Int::class.java.classLoader) as? Int, parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int, parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(brandId)
        parcel.writeString(brandName)
        parcel.writeValue(productLineId)
        parcel.writeString(productLineName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Brand> {
            override fun createFromParcel(parcel: Parcel): Brand = Brand(parcel)

            override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
        }
    }
}
