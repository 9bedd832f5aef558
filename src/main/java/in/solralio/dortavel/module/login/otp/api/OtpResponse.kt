/*
 * Parses the reply to an OTP request, which carries only a request id.
 */
package `in`.solralio.dortavel.module.login.otp.api

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class OtpResponse : BaseResponse<OtpResponse>() {

    @SerializedName("rid")
    var requestId: String? = null

    /**
     * Valid only when requestId is neither null nor empty; condition and isStrict are ignored.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return !TextUtils.isEmpty(requestId)
    }
}
