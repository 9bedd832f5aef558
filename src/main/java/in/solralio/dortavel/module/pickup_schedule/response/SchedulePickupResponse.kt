/*
 * Holds the reply to a schedule-pickup call: the order id and a numeric status.
 */
package `in`.solralio.dortavel.module.pickup_schedule.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class SchedulePickupResponse : BaseResponse<SchedulePickupResponse>() {

    @SerializedName("oid")
    val orderId: String? = null

    @SerializedName("s")
    val status: Int = 0

    /**
     * Valid only when a non-empty order id came back; status plays no part.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return orderId != null && !orderId.isEmpty()
    }

}
