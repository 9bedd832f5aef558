/*
 * Holds two strings under the JSON keys r_id and m. Both stay empty rather than null when a
 * response omits the key.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class RecycleRescheduleResponse : BaseResponse<RecycleRescheduleResponse>(){

    @SerializedName("r_id")
    var rid: String? = ""

    @SerializedName("m")
    var m: String? = ""
}
