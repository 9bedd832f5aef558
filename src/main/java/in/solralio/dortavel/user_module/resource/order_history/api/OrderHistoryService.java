/*
 * Builds the Retrofit call that fetches order history. getServiceClass names the interface for the
 * base class, and createCall maps a request onto its single method, sending only the auth token as
 * the X-AUTHORIZATION header of a GET to /order-history.
 */
package in.solralio.dortavel.user_module.resource.order_history.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.order_history.request.OrderHistoryRequest;
import in.solralio.dortavel.user_module.resource.order_history.response.OrderHistoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class OrderHistoryService extends UMBaseApiCall<OrderHistoryService.OrderHistoryApi,
        OrderHistoryRequest, OrderHistoryResponse> {

    @Override
    public Call<OrderHistoryResponse> createCall(OrderHistoryApi restApi, OrderHistoryRequest request) {
        return restApi.fetchOrderHistory(request.getAuthToken());
    }

    @Override
    public Class<OrderHistoryApi> getServiceClass() {
        return OrderHistoryApi.class;
    }

    /**
     * This interface is package-private, and Retrofit generates its implementation from the
     * annotations.
     */
    interface OrderHistoryApi {
        @GET("/order-history")
        Call<OrderHistoryResponse> fetchOrderHistory(@Header("X-AUTHORIZATION") String token);
    }
}
