/*
 * Gson target for a cancel-order reply, carrying only the list of cancel reasons read from the
 * "cr" key.
 */
package in.solralio.dortavel.user_module.resource.order_detail.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

import java.util.List;

public class OrderCancelResponse extends UMBaseResponse<OrderCancelResponse> {

    @SerializedName("cr")
    private List<CancelReason> reasons;

    public List<CancelReason> getReasons() {
        return reasons;
    }

    /**
     * Accepts every reply, even when the reason list is null or empty.
     */
    @Override

    public boolean isValid(String statusCode, boolean isOffline) {

        return true;
    }
}
