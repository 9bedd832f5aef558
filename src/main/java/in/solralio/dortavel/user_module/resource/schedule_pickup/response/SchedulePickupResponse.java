/*
 * Gson model of the reply to a pickup booking, carrying the created order id, a status code and a
 * service id string.
 */
package in.solralio.dortavel.user_module.resource.schedule_pickup.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class SchedulePickupResponse extends UMBaseResponse<SchedulePickupResponse> {

    @SerializedName("oid")
    private String orderId;

    @SerializedName("s")
    private int status;

    @SerializedName("esid")
    private String encriptedServiceId;

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public String getEncriptedServiceId() {
        return encriptedServiceId;
    }

    /**
     * A reply counts as valid only when it names an order, so a null "oid" or an empty one such as
     * "" fails.
     */
    @Override
    public boolean isValid(String requestId, boolean fromCache) {
        return orderId != null && !orderId.isEmpty();
    }
}
