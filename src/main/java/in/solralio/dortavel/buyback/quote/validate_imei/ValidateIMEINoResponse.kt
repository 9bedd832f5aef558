/*
 * Carries the status code and message Gson decodes from s and m; the setters are private, so
 * callers can read them but not change them, and isValid accepts every response.
 */
package `in`.solralio.dortavel.buyback.quote.validate_imei

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ValidateIMEINoResponse : BaseResponse<ValidateIMEINoResponse>() {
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
