/*
 * Carries the cancellation reasons from the key cr. The list is null when absent, and its private
 * setter leaves callers read-only access.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class OrderCancelResponse : BaseResponse<OrderCancelResponse>() {
    @SerializedName("cr")
    var reasons: List<ReasonResponse>? = null
        private set
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
