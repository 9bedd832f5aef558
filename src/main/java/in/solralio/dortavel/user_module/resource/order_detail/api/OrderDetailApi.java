/*
 * Loads the details of one order with a GET to /order-detail. createCall copies the token into the
 * X-AUTHORIZATION header. It puts the order id, the new-order flag and the service request type
 * into the query keys "oid", "no" and "srt". The flag comes from OrderDetailRequest and is 0
 * unless the caller set it beforehand.
 */
package in.solralio.dortavel.user_module.resource.order_detail.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.order_detail.request.OrderDetailRequest;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderDetailResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class OrderDetailApi extends UMBaseApiCall<OrderDetailApi.OrderDetailService,
        OrderDetailRequest, OrderDetailResponse> {

    @Override
    public Call<OrderDetailResponse> createCall(OrderDetailService serviceInterface,
                                             OrderDetailRequest request) {
        return serviceInterface.fetchOrderDetail(request.getAuthToken(),
                request.getOrderId(),
                request.getIsNewOrder(),
                request.getServiceRequestType());
    }

    @Override
    public Class<OrderDetailService> getServiceClass() {
        return OrderDetailService.class;
    }

    interface OrderDetailService {
        @GET("/order-detail")
        Call<OrderDetailResponse> fetchOrderDetail(@Header("X-AUTHORIZATION") String authToken,
                                                   @Query("oid") String orderId,
                                                   @Query("no") int isNew,
                                                   @Query("srt") int serviceType);
    }
}
