/*
 * Request body that sends an order id under JSON key "oid"; its isValid accepts any argument.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class OTPVoucherRequest : BaseRequest() {
    @SerializedName("oid")
    internal var orderId: String? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
