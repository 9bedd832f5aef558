/*
 * Holds the parsed order list from "ol" and a string from "pcdn" as imgUrl. Both setters are
 * private, so only deserialization fills them, and isValid accepts every response.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class OrderHistoryResponse : BaseResponse<OrderHistoryResponse>() {
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    @SerializedName("pcdn")
    var imgUrl: String? = null
        private set

    @SerializedName("ol")
    var ordersList: List<OrderDetailResponse>? = null
        private set

}
