/*
 * Holds a promotional coupon's image URI, image name, code and help text, filled by Gson from
 * short keys and passed between Android components as a Parcelable. All four are strings written
 * and read in one fixed order, and CREATOR builds instances from a Parcel through the secondary
 * constructor.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class PromotionalCouponData(): BaseResponse<PromotionalCouponData>(), Parcelable {
    @SerializedName("piu")
    var imageUri: String? = null

    @SerializedName("pin")
    var imageName: String? = null

    @SerializedName("pcc")
    var couponCode: String? = null

    @SerializedName("ht")
    var helpText: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUri)
        parcel.writeString(imageName)
        parcel.writeString(couponCode)
        parcel.writeString(helpText)
    }


    /**
     * Reads must match the order in writeToParcel, because strings carry no names in the Parcel;
     * swapping two lines would quietly put, say, the coupon code into imageName.
     */
    constructor(parcel: Parcel): this() {
        imageUri = parcel.readString()
        imageName = parcel.readString()
        couponCode = parcel.readString()
        helpText = parcel.readString()
    }

    companion object {
        @JvmField
        val CREATOR = PromotionalCouponData.PromotionalCouponDataCreator()
    }

    class PromotionalCouponDataCreator : Parcelable.Creator<PromotionalCouponData>{
        override fun newArray(size: Int): Array<PromotionalCouponData?> {
           return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): PromotionalCouponData {
            return PromotionalCouponData(parcel)
        }
    }
}
