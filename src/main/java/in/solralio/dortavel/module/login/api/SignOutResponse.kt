/*
 * Carries the sign-out result as one boolean read from key s, and accepts any response as valid.
 */
package `in`.solralio.dortavel.module.login.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class SignOutResponse : BaseResponse<SignOutResponse>() {
    @SerializedName("s")
    var status = false
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
