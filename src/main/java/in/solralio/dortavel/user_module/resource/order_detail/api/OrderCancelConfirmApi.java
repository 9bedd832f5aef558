/*
 * Submits an order cancellation as a form-encoded POST to /order-cancel/confirm. createCall takes
 * the token for the X-AUTHORIZATION header and the JSON string from the request's getData(). That
 * string travels as the single form field "ocd", so every cancellation detail reaches the server
 * inside that one value.
 */
package in.solralio.dortavel.user_module.resource.order_detail.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.order_detail.request.OrderCancelConfirmRequest;
import in.solralio.dortavel.user_module.resource.order_detail.response.StatusResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class OrderCancelConfirmApi extends UMBaseApiCall<OrderCancelConfirmApi.OrderCancelConfirmService, OrderCancelConfirmRequest, StatusResponse> {
    @Override
    public Call<StatusResponse> createCall(OrderCancelConfirmService serviceInterface,
                                        OrderCancelConfirmRequest request) {
        return serviceInterface.confirmCancel(request.getAuthToken(),
                request.getData());
    }

    @Override
    public Class<OrderCancelConfirmService> getServiceClass() {
        return OrderCancelConfirmService.class;
    }

    interface OrderCancelConfirmService {
        @FormUrlEncoded
        @POST("/order-cancel/confirm")
        Call<StatusResponse> confirmCancel(@Header("X-AUTHORIZATION") String authToken,
                                           @Field("ocd") String requestData);
    }
}
