/*
 * Holds the order-history reply. Gson fills ordersList from the JSON key "ol" and leaves it null
 * when that key is absent, and isValid accepts every reply.
 */
package in.solralio.dortavel.user_module.resource.order_history.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderDetailResponse;

import java.util.List;

public class OrderHistoryResponse extends UMBaseResponse<OrderHistoryResponse>{

    @SerializedName("ol")
    private List<OrderDetailResponse> ordersList;

    public List<OrderDetailResponse> getOrdersList() {
        return ordersList;
    }

    @Override
    public boolean isValid(String operation, boolean statusCode) {
        return true;
    }
}
