/*
 * Nested token block of a Truecaller verification reply, holding an auth token and two transaction
 * ids that stay null when absent.
 */
package `in`.solralio.dortavel.module.login.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class TrueCallerVerificationAuthId : BaseResponse<TrueCallerVerificationAuthId>() {
    @SerializedName("authToken")
    var authToken: String? = null

    @SerializedName("txnId")
    var txnId: String? = null

    @SerializedName("otpTxnId")
    var otpTxnId: String? = null

}
