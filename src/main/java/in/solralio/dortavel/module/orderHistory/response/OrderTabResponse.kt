/*
 * Describes one order tab: its title, service group, end URL, sort position and pagination flag,
 * all parsed from JSON by Gson. serviceType can be set only by Gson or inside this class. The
 * Parcelable methods write and read title, serviceGroup, endUrl, sortOrder and isAllowPagination,
 * in that order.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class OrderTabResponse : BaseResponse<OrderTabResponse>, Parcelable {

    @SerializedName("st")
    var serviceType: Int? = null
        private set

    @SerializedName("t")
    var title: String? = null

    @SerializedName("sg")
    var serviceGroup: String? = null

    @SerializedName("eu")
    var endUrl :String? = null

    @SerializedName("so")
    var sortOrder:Int = 0

    /**
     * Held as the Int flag that JSON supplies rather than as a Boolean, and this class never
     * interprets its value.
     */
    @SerializedName("ap")
    var isAllowPagination:Int = 0

    constructor() : super()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(serviceGroup)
        parcel.writeString(endUrl)
        parcel.writeInt(sortOrder)
        parcel.writeInt(isAllowPagination)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderTabResponse> {
        override fun createFromParcel(parcel: Parcel): OrderTabResponse {
            return OrderTabResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderTabResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Must read in the same order writeToParcel writes. serviceType is not among the parceled
     * values, so a tab rebuilt from a parcel has it null.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        serviceGroup = parcel.readString()
        endUrl = parcel.readString()
        sortOrder = parcel.readInt()
        isAllowPagination  = parcel.readInt()
    }
}
