/*
 * Wraps the list of order tabs that Gson reads from the "tabs" key. The list stays null when that
 * key is absent.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

import java.util.ArrayList

class OrderTabListResponse : BaseResponse<OrderTabListResponse>() {

    @SerializedName("tabs")
    var orderTabList: ArrayList<OrderTabResponse>? = null
}
