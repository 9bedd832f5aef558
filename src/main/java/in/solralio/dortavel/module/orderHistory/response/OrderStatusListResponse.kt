/*
 * Parses a group list of order statuses together with the current status group id sg, and maps sg
 * onto order-status enums. updateStatusGroup copies sg down into every status and its
 * sub-statuses. It must run after parsing and before anything reads those children's statusGroup
 * or currentOrderTrack. As a Parcelable, the object carries sg and viewType.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.AppConstant
import `in`.solralio.dortavel.common.api.BaseResponse

import java.util.ArrayList

class OrderStatusListResponse : BaseResponse<OrderStatusListResponse>, Parcelable {

    @SerializedName("group-list")
    var statusList: ArrayList<OrderStatusResponse>? = null

    @SerializedName("sg")
    var sg: Int = 0

    var viewType = BaseResponse.VIEW_TYPE_NORMAL

    constructor(): super()

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    /**
     * Looks sg up through ORDER_STATUS.fromId, so the result for an unknown id depends on that
     * method.
     */
    val currentOrderTrack: AppConstant.ORDER_STATUS
        get() = AppConstant.ORDER_STATUS.fromId(sg)

    /**
     * Scans the recycle enum for an entry whose id equals sg. When none matches, for example sg =
     * 0 with no entry of id 0, it falls back to ORDER_CREATED.
     */
    val currentOrderRecycleTrack: AppConstant.ORDER_STATUS_RECYCLE
        get() = AppConstant.ORDER_STATUS_RECYCLE.values().firstOrNull { recycle ->
            recycle.id == sg
        } ?: AppConstant.ORDER_STATUS_RECYCLE.ORDER_CREATED

    /**
     * Does nothing when statusList is null. A null subStatusList on one entry only skips that
     * entry's children.
     */
    fun updateStatusGroup() {
        statusList?.forEach { response ->
            response.statusGroup = sg
            response.subStatusList?.forEach {
                it.statusGroup = sg
            }
        }
    }

    /**
     * The write order, sg then viewType, must match the order the parcel constructor below reads
     * them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sg)
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStatusListResponse> {
        override fun createFromParcel(parcel: Parcel): OrderStatusListResponse {
            return OrderStatusListResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderStatusListResponse?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        sg = parcel.readInt()
        viewType = parcel.readInt()
    }
}
