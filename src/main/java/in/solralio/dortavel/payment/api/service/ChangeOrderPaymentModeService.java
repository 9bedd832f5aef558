/*
 * Saves a payment mode for an order with a GET to /v1/payment/change-mode/save, with no body; the
 * auth token goes in the X-AUTHORIZATION header and the order and payment ids go in as the query
 * parameters oid and pid.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.ChangeOrderPaymentModeRequest;
import in.solralio.dortavel.payment.api.response.ChangeOrderPaymentModeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ChangeOrderPaymentModeService extends PaymentBaseService<ChangeOrderPaymentModeService.ChangeOrderPaymentModeApi, ChangeOrderPaymentModeRequest, ChangeOrderPaymentModeResponse> {
    @Override
    public Call<ChangeOrderPaymentModeResponse> createCall(ChangeOrderPaymentModeApi serviceApi, ChangeOrderPaymentModeRequest request) {
        return serviceApi.saveChangeMode(request.getAuthToken(), request.getOrderId(), request.getPaymentId());
    }

    @Override
    public Class<ChangeOrderPaymentModeApi> getServiceClass() {
        return ChangeOrderPaymentModeApi.class;
    }

    /**
     * Package-private, so only this package can name it; Retrofit leaves a null oid or pid out of
     * the query string rather than sending an empty value.
     */
    interface ChangeOrderPaymentModeApi {
        @GET("/v1/payment/change-mode/save")
        Call<ChangeOrderPaymentModeResponse> saveChangeMode(
                @Header("X-AUTHORIZATION") String authToken,
                @Query("oid") String orderId,
                @Query("pid") String paymentId
        );
    }
}
