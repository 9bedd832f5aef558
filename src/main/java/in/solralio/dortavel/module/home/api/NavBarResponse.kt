/*
 * One navigation bar entry, sortable by priority.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class NavBarResponse : BaseResponse<NavBarResponse>(), Comparable<NavBarResponse> {
    @SerializedName("id") var id: Int = 0
    @SerializedName("title") var title: String? = null
    @SerializedName("so") var priority: Int = 0
    @SerializedName("isShow") var isShow: Boolean = true

    /**
     * Sorts ascending by priority. Priorities 2 and 5 give -3, so the entry with 2 comes first,
     * and equal priorities give 0.
     */
    override fun compareTo(other: NavBarResponse): Int {
        return priority - other.priority
    }
}
