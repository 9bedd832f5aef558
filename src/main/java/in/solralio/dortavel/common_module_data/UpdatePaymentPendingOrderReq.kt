/*
 * Collects the payment id, payment mode id, pending order id and rmk for a request that Gson sends
 * under short JSON keys, and accepts any validation argument.
 */
package `in`.solralio.dortavel.common_module_data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class UpdatePaymentPendingOrderReq : BaseRequest() {

    @SerializedName("cpid")
    var paymentId: Int? = null

    @SerializedName("pmid")
    var paymentModeId: Int? = null

    @SerializedName("coid")
    var pendingOrderId: String? = null

    @SerializedName("rmk")
    var rmk: String? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
