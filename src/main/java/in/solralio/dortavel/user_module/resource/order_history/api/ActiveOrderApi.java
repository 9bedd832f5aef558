/*
 * Wires the active-order fetch into the CustomerRequest base. getServiceClass names the Retrofit
 * interface, and createCall turns an ActiveOrderRequest into a GET call that sends its auth token
 * as a header and its limit as a query parameter.
 */
package in.solralio.dortavel.user_module.resource.order_history.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.order_history.request.ActiveOrderRequest;
import in.solralio.dortavel.user_module.resource.order_history.response.ActiveOrderResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ActiveOrderApi extends CustomerRequest<ActiveOrderApi.ActiveOrderService, ActiveOrderRequest, ActiveOrderResponse> {

    @Override
    public Class<ActiveOrderService> getServiceClass() {
        return ActiveOrderService.class;
    }

    @Override
    public Call<ActiveOrderResponse> createCall(ActiveOrderService service, ActiveOrderRequest
            activeOrderRequest) {
        // The token comes from getAuthToken, which ActiveOrderRequest inherits rather than
        // declares. The limit is passed through unchanged, so a zero or negative value reaches the
        // server as given.
        return service.fetchActiveOrders(activeOrderRequest.getAuthToken(), activeOrderRequest
                .getLimit());
    }

    interface ActiveOrderService {
        /**
         * A leading slash makes Retrofit resolve this path against the host root, replacing any
         * path segment in the base URL.
         */
        @GET("/v1/order/list")
        public Call<ActiveOrderResponse> fetchActiveOrders(@Header("X-AUTHORIZATION") String authToken,
                                                           @Query("limit") int limit
        );
    }

}
