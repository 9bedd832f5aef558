/*
 * Holds a single gid string parsed from a response, defaulting to empty.
 */
package `in`.solralio.dortavel.module.login

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class GidResponse : BaseResponse<GidResponse>() {
    @SerializedName("gid")
    var gid: String = ""
}
