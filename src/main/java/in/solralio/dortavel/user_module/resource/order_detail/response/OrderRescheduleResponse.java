/*
 * Gson target for a reschedule reply, pairing available pickup slots from "pd" with reasons from
 * "ml".
 */
package in.solralio.dortavel.user_module.resource.order_detail.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;
import in.solralio.dortavel.user_module.resource.schedule_pickup.response.PickupSlotResponse;

import java.util.List;

public class OrderRescheduleResponse extends UMBaseResponse<OrderRescheduleResponse> {

    @SerializedName("pd")
    private List<PickupSlotResponse> pickupSlots;

    @SerializedName("ml")
    private List<CancelReason> reasonList;

    public List<PickupSlotResponse> getPickupSlots() {
        return pickupSlots;
    }

    public List<CancelReason> getReasonList() {
        return reasonList;
    }

    /**
     * Valid only when both lists are present and non-empty; a reply with slots but no reasons, or
     * the reverse, is rejected, and the status code and offline flag are ignored.
     */
    @Override
    public boolean isValid(String statusCode, boolean isOffline) {

        return pickupSlots != null && !pickupSlots.isEmpty() && reasonList != null && !reasonList.isEmpty();
    }
}
