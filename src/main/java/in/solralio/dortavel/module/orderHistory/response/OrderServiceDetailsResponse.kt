/*
 * Carries one service name and its price, parsed from JSON, and moves between Android components
 * as a Parcelable. isValid accepts every instance, so any parsed reply passes.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class OrderServiceDetailsResponse : BaseResponse<OrderServiceDetailsResponse>, Parcelable {
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    @SerializedName("sn")
    var seviceName: String? = null

    @SerializedName("qa")
    var itemPrice: Int = 0

    constructor(): super()

    /**
     * Reads in the order writeToParcel writes: the name string, then the price int. Changing one
     * side without the other shifts every value read after it.
     */
    constructor(parcel: Parcel) : this() {
        seviceName = parcel.readString()
        itemPrice = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seviceName)
        parcel.writeInt(itemPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR name when it rebuilds single instances and
     * arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderServiceDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): OrderServiceDetailsResponse {
            return OrderServiceDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderServiceDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
