/*
 * Confirms a new schedule for an order with a form-encoded POST to /order-reschedule/confirm. The
 * token goes into the X-AUTHORIZATION header. The whole reschedule choice, serialized to JSON by
 * OrderConfirmRescheduleRequest.getData(), goes into the single form field "sd". The reply is read
 * as a StatusResponse, the same type the cancel confirmation uses.
 */
package in.solralio.dortavel.user_module.resource.order_detail.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.order_detail.request.OrderConfirmRescheduleRequest;
import in.solralio.dortavel.user_module.resource.order_detail.response.StatusResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class OrderRescheduleConfirmApi extends UMBaseApiCall<OrderRescheduleConfirmApi.OrderRescheduleConfirmService,
        OrderConfirmRescheduleRequest, StatusResponse> {

    @Override
    public Call<StatusResponse> createCall(OrderRescheduleConfirmService serviceInterface,
                                        OrderConfirmRescheduleRequest request) {
        // getData is evaluated when the call is built, so the JSON reflects the request's field
        // values at that moment.
        return serviceInterface.confirmReschedule(request.getAuthToken(),
                request.getData());
    }

    @Override
    public Class<OrderRescheduleConfirmService> getServiceClass() {
        return OrderRescheduleConfirmService.class;
    }

    interface OrderRescheduleConfirmService {
        @FormUrlEncoded
        @POST("/order-reschedule/confirm")
        Call<StatusResponse> confirmReschedule(@Header("X-AUTHORIZATION") String authToken,
                                               @Field("sd") String requestData);
    }
}
