package `in`.solralio.dortavel.module.login.data

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseRequest

/**
 * Contains user details required for authentication
 */
class TrueCallerVerificationRequest : BaseRequest() {
    /**
     * New requests carry "trueCaller" unless it is overwritten.
     */
    @SerializedName("lk")
    var lk: String? = "trueCaller"

    @SerializedName("did")
    var did: String? = null

    /**
     * Sent as a nested object holding the signature algorithm, payload and signature.
     */
    @SerializedName("data")
    var truecallerData: TruecallerData? = null

    fun getData(): String {
        val gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
        return gson.toJson(this)
    }

    override fun isValid(s: String?): Boolean {
        return true
    }
}
