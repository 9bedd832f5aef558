package `in`.solralio.dortavel.calculator.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

/**
 * Holds only strings, so its parcel is four strings: image uri, image name, coupon code, help
 * text.
 */
class PromotionalCouponData : BaseResponse, Parcelable {
    /**
     * Image uri to be used in ui as image for the corresponding coupon.
     */
    @SerializedName(value = "piu")
    var imageUri: String?
    /**
     * Image name corresponding to the image uri
     */
    @SerializedName(value = "pin")
    var imageName: String?
    /**
     * Promotional coupon code for the coupon code
     */
    @SerializedName(value = "pcc")
    var couponCode: String?
    /**
     * Contains help text representing the message which tells the users what this coupon can do
     */
    @SerializedName(value = "ht")
    var helpText: String?

    constructor(parcelable: Parcel) {
        // The read order must stay identical to writeToParcel. All four values are strings, so
        // swapping two lines silently swaps their values without any error.
        imageUri = parcelable.readString()
        imageName = parcelable.readString()
        couponCode = parcelable.readString()
        helpText = parcelable.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUri)
        dest.writeString(imageName)
        dest.writeString(couponCode)
        dest.writeString(helpText)
    }

    companion object {
        @JvmField
        val CREATOR = PromotionalCouponDataCreator()
    }
}
