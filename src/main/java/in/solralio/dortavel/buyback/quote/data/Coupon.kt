/*
 * Holds one coupon that Gson decodes from short JSON keys, and lets it move between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order. Android rebuilds a coupon through CREATOR, which hands the parcel to
 * CouponCreator and then to that constructor.
 */
package `in`.solralio.dortavel.buyback.quote.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class Coupon() : BaseResponse<Coupon>(), Parcelable {

    var isSelected: Boolean = false

    @SerializedName("co")
    var couponCode: String? = null

    @SerializedName("smry")
    var couponSummary: String? = null

    @SerializedName("exp")
    var couponExpiry: Long? = null

    @SerializedName("imgs")
    var couponImage : String? = null

    @SerializedName("desc")
    var couponDescription : String? = null

    var viewType: Int = BaseResponse.VIEW_TYPE_NORMAL


    /**
     * Accepts every coupon, whatever condition or strictness is passed.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean = true

    override fun writeToParcel(parcel: Parcel, flags: Int) : Unit =
        with(parcel) {
            writeString(couponCode)
            writeString(couponSummary)
            // writeValue is used here so that a null expiry stays distinct from a number; the read
            // side casts back with as?, so a null comes back as null.
            writeValue(couponExpiry)
            writeString(couponImage)
            writeString(couponDescription)
            writeInt(viewType)
        }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side alone would shift every
     * later field onto the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        couponCode = parcel.readString()
        couponSummary = parcel.readString()
        couponExpiry = parcel.readValue(Long::class.java.classLoader) as? Long
        couponImage = parcel.readString()
        couponDescription = parcel.readString()
        viewType = parcel.readInt()
    }

    override fun describeContents(): Int = 0



    class CouponCreator : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel) = Coupon(parcel)

        override fun newArray(size: Int): Array<Coupon?> = arrayOfNulls(size)
    }


    companion object {
        @JvmField val CREATOR = CouponCreator()
    }

}
