/*
 * Carries an activity's amount, landing URL, product name, express-order flag and product detail.
 * It is filled from JSON and passed between components as a Parcelable, so the Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package `in`.solralio.dortavel.module.home.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class ActivityParameter : BaseResponse<ActivityParameter>, Parcelable {

    @SerializedName("a")
    var amount: Double? = null

    @SerializedName("lu")
    var landingUrl: String? = null

    @SerializedName("pn")
    var productName: String? = null

    @SerializedName("iceo")
    var isDortavelXpressOrder: Boolean = false

    @SerializedName("pd")
    var productDetail: ProductDetail? = null

    constructor() : super()

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, which records a type tag, so a null amount comes back
        // as null.
        amount = parcel.readValue(Double::class.java.classLoader) as? Double
        landingUrl = parcel.readString()
        productName = parcel.readString()
        // The flag travels as one byte: 1 for true, 0 for false.
        isDortavelXpressOrder = parcel.readByte() != 0.toByte()
        productDetail = parcel.readParcelable(ProductDetail::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(amount)
        parcel.writeString(landingUrl)
        parcel.writeString(productName)
        parcel.writeByte(if (isDortavelXpressOrder) 1 else 0)
        parcel.writeParcelable(productDetail, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ActivityParameter> {
        override fun createFromParcel(parcel: Parcel): ActivityParameter {
            return ActivityParameter(parcel)
        }

        override fun newArray(size: Int): Array<ActivityParameter?> {
            return arrayOfNulls(size)
        }
    }
}
