/*
 * Builds the Retrofit GET call that saves a chosen payment mode for an order. The request's auth
 * token goes in the X-AUTHORIZATION header, the order and payment ids go in query parameters, and
 * the X-USER-AUTH header map comes from BasePaymentApi.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.ChangeOrderPaymentModeRequest;
import in.solralio.dortavel.payment.api.response.ChangeOrderPaymentModeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Saves a newly chosen payment mode on an order and returns the success or failure status.
 */
public class ChangeOrderPaymentModeApi extends BasePaymentApi<ChangeOrderPaymentModeApi.ChangeOrderPaymentModeService, ChangeOrderPaymentModeRequest, ChangeOrderPaymentModeResponse> {
    @Override
    public Call<ChangeOrderPaymentModeResponse> createCall(ChangeOrderPaymentModeService service, ChangeOrderPaymentModeRequest request) {
        // Maps orderId to "oid" and paymentId to "pid"; Retrofit leaves out a query parameter
        // whose value is null, so a missing id yields a URL without that key.
        return service.fetchChangeOrderPaymentMode(request.getAuthToken(), request.getOrderId(), request.getPaymentId());
    }

    @Override
    public Class<ChangeOrderPaymentModeService> getServiceClass() {
        return ChangeOrderPaymentModeService.class;
    }

    interface ChangeOrderPaymentModeService {

        /**
         * Api to change order payment mode
         */
        @GET("/change-payment-mode/save")
        Call<ChangeOrderPaymentModeResponse> fetchChangeOrderPaymentMode(@Header("X-AUTHORIZATION") String authToken, @Query("oid") String orderId, @Query("pid") String paymentId);
    }
}
