/*
 * Builds the Truecaller login request, with lk defaulting to trueCaller, a did and the nested
 * TruecallerData, and turns it into JSON through getData.
 */
package `in`.solralio.dortavel.module.login.data

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseRequest

/**
 * Contains user details required for authentication
 */
class TrueCallerVerificationRequest : BaseRequest() {
    @Expose
    @SerializedName("lk")
    var lk: String? = "trueCaller"

    @Expose
    @SerializedName("did")
    var did: String? = null

    @Expose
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
