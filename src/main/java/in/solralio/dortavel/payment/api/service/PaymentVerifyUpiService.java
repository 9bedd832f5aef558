/*
 * Posts a PaymentVerifyUPIRequest to /v1/payment/verify-upi, sending the request's auth token in
 * the X-AUTHORIZATION header and the request, whose upiId field carries the id, as the body.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.PaymentVerifyUPIRequest;
import in.solralio.dortavel.payment.api.response.PaymentVerifyUPIResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class PaymentVerifyUpiService extends PaymentBaseService<PaymentVerifyUpiService.PaymentVerifyUpiApi,
        PaymentVerifyUPIRequest, PaymentVerifyUPIResponse> {
    @Override
    public Call<PaymentVerifyUPIResponse> createCall(PaymentVerifyUpiApi serviceApi, PaymentVerifyUPIRequest request) {
        return serviceApi.verifyUpi(request.getAuthToken(), request);
    }

    @Override
    public Class<PaymentVerifyUpiApi> getServiceClass() {
        return PaymentVerifyUpiApi.class;
    }

    /**
     * A Retrofit Call can be executed only once, so a retry needs a fresh call from createCall or
     * a clone.
     */
    public interface PaymentVerifyUpiApi {
        @POST("/v1/payment/verify-upi")
        Call<PaymentVerifyUPIResponse> verifyUpi(
                @Header("X-AUTHORIZATION") String authToken,
                @Body PaymentVerifyUPIRequest request
        );
    }
}
