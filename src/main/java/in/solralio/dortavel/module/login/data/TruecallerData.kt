/*
 * Holds the signed Truecaller profile parts: algorithm name, payload and signature, each marked
 * @Expose so that TrueCallerVerificationRequest.getData writes them into its JSON.
 */
package `in`.solralio.dortavel.module.login.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseRequest

class TruecallerData : BaseRequest() {
    @Expose
    @SerializedName("signatureAlgorithm")
    var signatureAlgorithm: String? = null

    @Expose
    @SerializedName("payload")
    var payload: String? = null

    @Expose
    @SerializedName("signature")
    var signature: String? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
