/*
 * Wraps recent activity entries read from the "ual" key; the list stays null when that key is
 * absent, and isValid always returns true.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class RecentActivityListResponse : BaseResponse<RecentActivityListResponse>() {

    @SerializedName("ual")
    var recentList: List<RecentActivityResponse>? = null
        private set

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
