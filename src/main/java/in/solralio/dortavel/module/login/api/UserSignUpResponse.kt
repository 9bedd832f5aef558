/*
 * Parses the sign-up reply, keeping the raw new-user flag private and exposing it only through
 * isNewUser.
 */
package `in`.solralio.dortavel.module.login.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class UserSignUpResponse : BaseResponse<UserSignUpResponse>() {
    @SerializedName("ra")
    var requestAuth: String? = null

    @SerializedName("ut")
    private var newUserFlag: Byte = 0

    @SerializedName("s")
    var status = 0

    @SerializedName("otid")
    var transactionId: String? = null

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    /**
     * Only a flag of exactly 1 counts as new; 0, which is the default when ut is missing, or any
     * other value gives false.
     */
    val isNewUser: Boolean
        get() = newUserFlag.toInt() == 1
}
