/*
 * Request body mapping an order id, a message text and a nullable array of nullable integer ids to
 * keys "oid", "msg" and "mids"; isValid always returns true.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class OrderCancelConfirmRequest : BaseRequest() {
    @SerializedName("mids")
    internal var messageId: Array<Int?>? = null
    @SerializedName("oid")
    internal var orderId: String? = null
    @SerializedName("msg")
    internal var message: String? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
