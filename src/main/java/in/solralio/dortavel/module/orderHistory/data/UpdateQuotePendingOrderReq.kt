/*
 * Request body that names a pending order, a query and a quote by id under short JSON keys.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

/**
 * Request payload for pending order quote update
 */
class UpdateQuotePendingOrderReq : BaseRequest() {

    @SerializedName("coid")
    var pendingOrderId: String? = null

    @SerializedName("qi")
    var queryId: String? = null

    @SerializedName("qid")
    var quoteId: String? = null

    /**
     * Returns true for any argument, so every request passes this check.
     */
    override fun isValid(s: String?): Boolean {
        return true
    }
}
