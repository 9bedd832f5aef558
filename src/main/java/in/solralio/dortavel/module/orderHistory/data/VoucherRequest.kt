/*
 * Request body carrying an OTP, its id and an order id, sent under the keys otp, otpId and oid.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class VoucherRequest : BaseRequest() {

    @SerializedName("otp")
    var otp: String? = null
    @SerializedName("oid")
    var orderId: String? = null
    @SerializedName("otpId")
    var otpId:String? = null

    /**
     * Always true, so any argument passes.
     */
    override fun isValid(s: String?): Boolean {
        return true
    }
}
