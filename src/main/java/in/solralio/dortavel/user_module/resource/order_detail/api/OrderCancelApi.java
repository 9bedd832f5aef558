/*
 * Fetches the cancellation reasons for an order with a GET to /order-cancel/reasons. createCall
 * reads the token, order id and service type out of an OrderCancelRequest and hands them to the
 * Retrofit interface. The interface puts the token in the X-AUTHORIZATION header and the other two
 * values in the query string.
 */
package in.solralio.dortavel.user_module.resource.order_detail.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.order_detail.request.OrderCancelRequest;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderCancelResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class OrderCancelApi extends UMBaseApiCall<OrderCancelApi.OrderCancelService, OrderCancelRequest, OrderCancelResponse> {
    @Override
    public Call<OrderCancelResponse> createCall(OrderCancelService serviceInterface,
                                             OrderCancelRequest request) {
        // The order id becomes query key "oid" and the service type becomes "srt", so order "A9"
        // with type 2 gives /order-cancel/reasons?oid=A9&srt=2.
        return serviceInterface.fetchCancelReasons(request.getAuthToken(),
                request.getOrderId(),
                request.getServiceType());
    }

    @Override
    public Class<OrderCancelService> getServiceClass() {
        return OrderCancelService.class;
    }

    interface OrderCancelService {
        @GET("/order-cancel/reasons")
        Call<OrderCancelResponse> fetchCancelReasons(@Header("X-AUTHORIZATION") String authToken,
                                                     @Query("oid") String orderId,
                                                     @Query("srt") int serviceType);
    }
}
