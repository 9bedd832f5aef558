/*
 * Holds the server's app update flags and messages, and checks that a flagged update carries the
 * text needed to show it.
 */
package `in`.solralio.dortavel.module.home.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class AppUpdateResponse : BaseResponse<AppUpdateResponse>() {
    @SerializedName("maj")
    internal var isMajorUpdate: Boolean = false
    @SerializedName("min")
    internal var isMinorUpdate: Boolean = false
    @SerializedName("lav")
    internal var latestAppVersion: String? = null
    @SerializedName("majm")
    internal var majorUpdateMessage: String? = null
    @SerializedName("minm")
    internal var minorUpdateMessage: String? = null

    /**
     * With no update flagged the response is valid. Major wins when both flags are set, so maj
     * true with a majm of only spaces fails even when lav is present.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        if (!isMajorUpdate && !isMinorUpdate)
            return true
        else if (isMajorUpdate)
            return majorUpdateMessage?.trim()?.isNotEmpty() == true && latestAppVersion?.trim()?.isNotEmpty() == true
        else
            return minorUpdateMessage?.trim()?.isNotEmpty() == true && latestAppVersion?.trim()?.isNotEmpty() == true
    }
}
