/*
 * Carries the server time that Gson reads from the "et" key, which stays 0 when absent, and
 * accepts every response as valid.
 */
package `in`.solralio.dortavel.module.xpress.data

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class ServerTimeResponse : BaseResponse<ServerTimeResponse>() {

    @SerializedName("et")
    internal var time: Long = 0

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
