/*
 * Confirms a reschedule by POSTing the whole OrderConfirmRescheduleRequest as the body to
 * /v1/order/reschedule-confirm, with its auth token in the X-AUTHORIZATION header, and expects a
 * StatusResponse back.
 */
package in.solralio.dortavel.user_module.resource.order_detail.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.order_detail.request.OrderConfirmRescheduleRequest;
import in.solralio.dortavel.user_module.resource.order_detail.response.StatusResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class OrderConfirmRescheduleApi extends CustomerRequest<OrderConfirmRescheduleApi.OrderConfirmRescheduleService, OrderConfirmRescheduleRequest, StatusResponse> {
    @Override
    public Call<StatusResponse> createCall(OrderConfirmRescheduleService service, OrderConfirmRescheduleRequest request) {
        // One request object supplies the header token and is also converted into the body, so any
        // fields added to it become part of the posted payload.
        return service.confirmReschedule(request.getAuthToken(),request);
    }

    @Override
    public Class<OrderConfirmRescheduleService> getServiceClass() {
        return OrderConfirmRescheduleService.class;
    }

    interface OrderConfirmRescheduleService {
        @POST("/v1/order/reschedule-confirm")
        Call<StatusResponse> confirmReschedule(@Header("X-AUTHORIZATION") String token, @Body OrderConfirmRescheduleRequest req);
    }
}
