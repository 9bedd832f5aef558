/*
 * Response to the active-order call, wrapping the list of orders Gson reads from "dt".
 */
package in.solralio.dortavel.user_module.resource.order_history.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

import java.util.List;

public class ActiveOrderResponse extends UMBaseResponse<ActiveOrderResponse> {

    /**
     * Stays null when the body has no "dt" key.
     */
    @SerializedName("dt")
    private List<ActiveOrder> ordersList;


    public List<ActiveOrder> getOrdersList() {
        return ordersList;
    }

    /**
     * Accepts every body, whatever the token or flag, so a missing or empty list still passes.
     */
    @Override
    public boolean isValid(String TKN, boolean check) {
        return true;
    }
}
