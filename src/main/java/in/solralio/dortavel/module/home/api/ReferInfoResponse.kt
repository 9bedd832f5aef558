/*
 * Holds referral details parsed by Gson: a URL, an icon, a message and a title. isValid ignores
 * both arguments and passes only when message is present, while the other three fields may be
 * null.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class ReferInfoResponse : BaseResponse<ReferInfoResponse>() {

    @SerializedName("url")
    var actionUrl: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("title")
    var title: String? = null

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return message != null
    }

}
