/*
 * Has the same shape as ValidateIMEINoResponse: an integer status from s and a message from m,
 * both read-only to callers, and isValid returns true for any input.
 */
package `in`.solralio.dortavel.buyback.quote.validate_imei

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ValidateIMEIResponse : BaseResponse<ValidateIMEIResponse>() {

    @SerializedName("s")
    var status: Int = 0
        private set

    @SerializedName("m")
    var message: String? = null
        private set

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
