/*
 * Carries a history response as a list of SpOrderDetailResponse entries; isValid accepts every
 * instance, and Gson fills ordersList from the key of that exact name.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import `in`.solralio.dortavel.common.api.BaseResponse

class SpOrderHistoryResponse : BaseResponse<SpOrderHistoryResponse>() {

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    var ordersList: List<SpOrderDetailResponse>? = null
        private set
}
