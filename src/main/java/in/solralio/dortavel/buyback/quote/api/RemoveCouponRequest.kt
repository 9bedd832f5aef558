/*
 * Request body carrying one transaction id under the JSON key transId; its validation accepts any
 * argument.
 */
package `in`.solralio.dortavel.buyback.quote.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseRequest

class RemoveCouponRequest : BaseRequest() {
    @SerializedName(value = "transId")
    var transactionId: String? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
