/*
 * Sends a new address id and a remark for a pending order under short Gson keys, and its validity
 * check returns true for any input.
 */
package `in`.solralio.dortavel.module.pickup_schedule.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class UpdateAddressPendingOrderReq : BaseRequest() {
    @SerializedName("coid")
    var pendingOrderId: String? = null

    @SerializedName("aid")
    var addressId: Int? = null

    @SerializedName("rmk")
    var rmk: String? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
