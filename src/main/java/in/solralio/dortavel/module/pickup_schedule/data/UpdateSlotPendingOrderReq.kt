/*
 * Sends a new slot id and slot time in milliseconds with a remark for a pending order, and its
 * validity check accepts any input.
 */
package `in`.solralio.dortavel.module.pickup_schedule.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class UpdateSlotPendingOrderReq : BaseRequest() {

    @SerializedName("coid")
    var pendingOrderId: String? = null

    @SerializedName("sd")
    var slotTimeMillis: Long? = null

    @SerializedName("sid")
    var slotId: Int? = null

    @SerializedName("rmk")
    var rmk: String? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
