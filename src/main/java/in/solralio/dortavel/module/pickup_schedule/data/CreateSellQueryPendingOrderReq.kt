/*
 * Carries a pending order id, a remark and a call flag to the server under short Gson keys, and
 * its validity check accepts any input.
 */
package `in`.solralio.dortavel.module.pickup_schedule.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class CreateSellQueryPendingOrderReq : BaseRequest() {
    @SerializedName("ccn")
    var canCallCustomer: Int? = null

    @SerializedName("coid")
    var pendingOrderId: String? = null

    @SerializedName("rmk")
    var rmk: String? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
