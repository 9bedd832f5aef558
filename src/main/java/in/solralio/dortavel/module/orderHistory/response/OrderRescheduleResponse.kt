/*
 * Holds the reschedule data that Gson reads from the server reply: pickup slots under "pd" and
 * reasons under "ml". Both lists can be set only by Gson or inside this class.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.module.pickup_schedule.response.PickupSlotResponse

class OrderRescheduleResponse : BaseResponse<OrderRescheduleResponse>() {

    @SerializedName("pd")
    var pickupSlots: List<PickupSlotResponse>? = null
            private set

    @SerializedName("ml")
    var reasonList: List<ReasonResponse>? = null
            private set

    /**
     * Valid only when both lists are present and hold at least one entry, so an empty list fails
     * the same way as null.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return pickupSlots != null && pickupSlots?.isNotEmpty() == true && reasonList != null && reasonList?.isNotEmpty() == true
    }
}
