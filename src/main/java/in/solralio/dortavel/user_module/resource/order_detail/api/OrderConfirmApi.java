/*
 * Confirms an order with a GET to /v1/sq/confirm, sending the token in the X-AUTHORIZATION header
 * and the order id and multi-accept value as the query parameters sn and ima.
 */
package in.solralio.dortavel.user_module.resource.order_detail.api;

import in.solralio.dortavel.antitheft.api.response.ApiBooleanResponse;
import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.order_detail.request.OrderConfirmRequest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class OrderConfirmApi extends CustomerRequest<OrderConfirmApi.OrderConfirmService, OrderConfirmRequest, ApiBooleanResponse> {

    @Override
    public Call<ApiBooleanResponse> createCall(OrderConfirmService service, OrderConfirmRequest request) {
        // The multi-accept value is sent as the request's raw int, which is 0 by default for an
        // int field.
        return service.confirmOrder(request.getAuthToken(), request.getOrderId(), request.isMultiAccept());
    }

    @Override
    public Class<OrderConfirmService> getServiceClass() {
        return OrderConfirmApi.OrderConfirmService.class;
    }

    interface OrderConfirmService {
        @GET ("/v1/sq/confirm")
        Call<ApiBooleanResponse> confirmOrder(@Header("X-AUTHORIZATION") String token, @Query("sn") String orderId, @Query("ima") int isMultiAccept);
    }
}
