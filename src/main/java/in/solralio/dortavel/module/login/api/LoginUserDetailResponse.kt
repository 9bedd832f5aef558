/*
 * Maps the user-detail reply to Kotlin fields through Gson's short serialized keys, leaving null,
 * zero or false where a key is absent.
 */
package `in`.solralio.dortavel.module.login.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

/**
 * Response object for the User details authentication
 */
class LoginUserDetailResponse : BaseResponse<LoginUserDetailResponse>() {
    @SerializedName("_a")
    var auth: String? = null

    @SerializedName("emn")
    var encryptedMobileNumber: String? = null

    /**
     * Stays 0 when the id key is missing from the reply.
     */
    @SerializedName("id")
    var userId = 0

    @SerializedName("un")
    var userName: String? = null

    @SerializedName("amn")
    var alternateMobileNumber: String? = null

    @SerializedName("wne")
    var whatsappNotificationsEnabled = false

    @SerializedName("fn")
    var firstName: String? = null

    @SerializedName("ln")
    var lastName: String? = null

    @SerializedName("em")
    var email: String? = null

    @SerializedName("mn")
    var mobileNumber: String? = null

    @SerializedName("rfid")
    var rfId: String? = null

    @SerializedName("img")
    var image: String? = null
    /**
     * Accepts every response whatever it holds, so no field here is checked for presence before
     * use.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
