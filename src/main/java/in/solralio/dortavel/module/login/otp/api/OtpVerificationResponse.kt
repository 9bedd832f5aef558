/*
 * Maps the OTP verification reply to token fields: the access and refresh tokens, their type, an
 * expiry read from expires_in and an isp integer, with every response accepted as valid.
 */
package `in`.solralio.dortavel.module.login.otp.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class OtpVerificationResponse : BaseResponse<OtpVerificationResponse>() {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("expires_in")
    var expiryTime = 0

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    @SerializedName("token_type")
    var tokenType: String? = null

    @SerializedName("isp")
    var isPublic = 0

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
