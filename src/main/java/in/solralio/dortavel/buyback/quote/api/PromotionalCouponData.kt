/*
 * Carries coupon display data (help text, code, image URI and image name) that Gson fills from
 * short JSON keys, and moves it between components as a Parcelable. The parcel order is imageUri,
 * imageName, couponCode, helpText, which differs from the declaration order. The constructor and
 * writeToParcel must keep that order in step.
 */
package `in`.solralio.dortavel.buyback.quote.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class PromotionalCouponData() : BaseResponse<PromotionalCouponData>(), Parcelable {
    @SerializedName(value = "ht")
    var helpText: String? = null

    @SerializedName(value = "pcc")
    var couponCode: String? = null

    @SerializedName(value = "piu")
    var imageUri: String? = null

    @SerializedName(value = "pin")
    var imageName: String? = null

    /**
     * All four fields are strings, so reading them in a different order than writeToParcel would
     * not fail; it would silently put each value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        imageUri = parcel.readString()
        imageName = parcel.readString()
        couponCode = parcel.readString()
        helpText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUri)
        parcel.writeString(imageName)
        parcel.writeString(couponCode)
        parcel.writeString(helpText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionalCouponData> {
            override fun createFromParcel(parcel: Parcel): PromotionalCouponData {
                return PromotionalCouponData(parcel)
            }

            override fun newArray(size: Int): Array<PromotionalCouponData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
