/*
 * One status group in an order's timeline: a label, priority, active flag, optional creation time
 * and a list of sub-statuses, parsed by Gson and passed around as a Parcelable. statusGroup and
 * the view fields are set in code, not from JSON. The owning list fills statusGroup, and
 * currentOrderTrack turns it into an ORDER_STATUS.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.AppConstant
import `in`.solralio.dortavel.common.api.BaseResponse

import java.util.ArrayList

class OrderStatusResponse : BaseResponse<OrderStatusResponse>, Parcelable {

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    @SerializedName("lbl")
    var label: String? = null

    @SerializedName("prt")
    var priority: Int = 0

    @SerializedName("ia")
    var isActive: Int = 0

    @SerializedName("status-list")
    var subStatusList: ArrayList<OrderSubStatusResponse>? = null

    @SerializedName("cd")
    var createdDate: Long? = null

    /**
     * Not mapped from JSON. It stays 0 until a caller such as
     * OrderStatusListResponse.updateStatusGroup sets it.
     */
    var statusGroup: Int = 0

    var viewType = BaseResponse.VIEW_TYPE_NORMAL

    var isVerticalDivider = true

    constructor()

    /**
     * Reads in exactly the order writeToParcel writes: isActive, label, priority, statusGroup,
     * createdDate, viewType.
     */
    constructor(parcel: Parcel) : this() {
        isActive = parcel.readInt()
        label = parcel.readString()
        priority = parcel.readInt()
        statusGroup = parcel.readInt()
        // createdDate is written with writeValue, so a null comes back as null. The as? cast also
        // yields null if the value read is not a Long.
        createdDate = parcel.readValue(Long::class.java.classLoader) as? Long
        viewType = parcel.readInt()
    }

    /**
     * Resolves the copied statusGroup rather than any JSON field, so it reflects the parent's sg
     * only after updateStatusGroup has run.
     */
    val currentOrderTrack: AppConstant.ORDER_STATUS
        get() = AppConstant.ORDER_STATUS.fromId(statusGroup)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isActive)
        parcel.writeString(label)
        parcel.writeInt(priority)
        parcel.writeInt(statusGroup)
        parcel.writeValue(createdDate)
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStatusResponse> {
        override fun createFromParcel(parcel: Parcel): OrderStatusResponse {
            return OrderStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

}
