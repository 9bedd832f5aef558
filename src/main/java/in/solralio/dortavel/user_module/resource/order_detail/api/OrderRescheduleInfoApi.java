/*
 * Fetches the rescheduling information for an order with a GET to /order-reschedule and reads the
 * reply as an OrderRescheduleResponse. It has the same shape as the cancel-reasons call. The token
 * is sent in the X-AUTHORIZATION header, and the order id and service type from
 * OrderRescheduleInfoRequest become the query keys "oid" and "srt".
 */
package in.solralio.dortavel.user_module.resource.order_detail.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.order_detail.request.OrderRescheduleInfoRequest;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderRescheduleResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class OrderRescheduleInfoApi extends UMBaseApiCall<OrderRescheduleInfoApi.OrderRescheduleInfoService, OrderRescheduleInfoRequest, OrderRescheduleResponse> {
    @Override
    public Call<OrderRescheduleResponse> createCall(OrderRescheduleInfoService serviceInterface,
                                                 OrderRescheduleInfoRequest request) {
        return serviceInterface.fetchRescheduleInfo(request.getAuthToken(),
                request.getOrderId(),
                request.getServiceType());
    }

    @Override
    public Class<OrderRescheduleInfoService> getServiceClass() {
        return OrderRescheduleInfoService.class;
    }

    interface OrderRescheduleInfoService {
        /**
         * An order id "A9" with service type 1 yields GET /order-reschedule?oid=A9&srt=1, with the
         * token header attached.
         */
        @GET("/order-reschedule")
        Call<OrderRescheduleResponse> fetchRescheduleInfo(@Header("X-AUTHORIZATION") String authToken,
                                                          @Query("oid") String orderId,
                                                          @Query("srt") int serviceType);
    }
}
