/*
 * Carries a success code and a message from the "s" and "m" keys, and accepts every response as
 * valid whatever the condition or strictness.
 */
package `in`.solralio.dortavel.payment.paymentSelect.response

import com.google.gson.annotations.SerializedName

class ChangeOrderPaymentModeResponse : PaymentBaseResponse<ChangeOrderPaymentModeResponse>() {
    @SerializedName("s")
    var success = 0

    @SerializedName("m")
    var message: String? = null

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
