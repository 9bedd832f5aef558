/*
 * Models one drawer item whose natural order is its priority, so sorting a list of items puts
 * lower _p values first.
 */
package `in`.solralio.dortavel.module.profile.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.ActionResponse
import `in`.solralio.dortavel.common.api.BaseResponse

class DrawerItemData : BaseResponse<DrawerItemData>(), Comparable<DrawerItemData> {

    @SerializedName("key")
    var key:String?=null
        private set

    @SerializedName("_t")
    var title:String?=null
        private set

    @Expose
    @SerializedName("_p")
    var priority:Int=0
        private set

    @Expose
    @SerializedName("_m")
    var mode = 0

    @Expose
    @SerializedName("_a")
    var actionResponse: ActionResponse? = null

    override fun compareTo(other: DrawerItemData)= priority.compareTo(other.priority)
}
