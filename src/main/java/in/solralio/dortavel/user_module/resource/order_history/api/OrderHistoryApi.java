/*
 * Builds the paged order-history call. createCall unpacks an OrderHistoryRequest into the token
 * header and three integer query parameters: page size, page number and status. The Retrofit
 * interface named by getServiceClass turns these into one GET request.
 */
package in.solralio.dortavel.user_module.resource.order_history.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.order_history.request.OrderHistoryRequest;
import in.solralio.dortavel.user_module.resource.order_history.response.OrderHistoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class OrderHistoryApi extends CustomerRequest<OrderHistoryApi.OrderHistoryService,
        OrderHistoryRequest, OrderHistoryResponse> {

    @Override
    public Class<OrderHistoryService> getServiceClass() {
        return OrderHistoryService.class;
    }

    @Override
    public Call<OrderHistoryResponse> createCall(OrderHistoryService service, OrderHistoryRequest
            historyRequest) {
        // The arguments must follow the interface's parameter order. Page size, page number and
        // status are all int, so swapping two of them still compiles but sends wrong values.
        return service.fetchOrderHistory(historyRequest.getAuthToken(), historyRequest
                .getPageSize(), historyRequest.getPageNo(), historyRequest.getStatus());
    }

    interface OrderHistoryService {
        /**
         * The status value goes out under the key "ic". For example, page size 10, page 2 and
         * status 1 produce /v1/order/history?ps=10&pn=2&ic=1.
         */
        @GET("/v1/order/history")
        public Call<OrderHistoryResponse> fetchOrderHistory(@Header("X-AUTHORIZATION") String authToken,
                                                            @Query("ps") int pageSize,
                                                            @Query("pn") int pageNo,
                                                            @Query("ic") int status
        );
    }
}
