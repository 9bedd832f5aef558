/*
 * Carries a numeric status and its message from the keys s and m; isValid returns true for every
 * argument.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class StatusResponse : BaseResponse<StatusResponse>() {
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    @SerializedName("s")
    var status: Int = 0

    @SerializedName("m")
    var statusMessage: String? = null
}
