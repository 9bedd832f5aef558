/*
 * Top-level Truecaller verification reply: r_id and st strings, plus a res object that Gson parses
 * into TrueCallerVerificationAuthId.
 */
package `in`.solralio.dortavel.module.login.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class TrueCallerVerificationResponse : BaseResponse<TrueCallerVerificationResponse>() {
    @SerializedName("r_id")
    var r_id: String? = null
    @SerializedName("st")
    var st: String? = null

    @SerializedName("res")
    var res: TrueCallerVerificationAuthId? = null

}
