/*
 * Fetches the available payment options with a GET that carries only the auth token in the
 * X-AUTHORIZATION header. Because it extends ProfileBaseEndpoint, callers can start it through
 * execute with a plain ApiCallback.
 */
package in.solralio.dortavel.user_module.profile.api.endpoint;

import in.solralio.dortavel.user_module.profile.api.request.PaymentOptionRequest;
import in.solralio.dortavel.user_module.profile.api.response.PaymentOptionResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class PaymentOptionEndpoint extends ProfileBaseEndpoint<PaymentOptionEndpoint.PaymentOptionService, PaymentOptionRequest, PaymentOptionResponse> {
    @Override
    public Class<PaymentOptionService> getServiceClass() {
        return PaymentOptionService.class;
    }

    @Override
    public Call<PaymentOptionResponse> createCall(PaymentOptionService service, PaymentOptionRequest request) {
        // No other field of the request reaches the server. Only the token is sent.
        return service.getPaymentOptions(request.getAuthToken());
    }

    protected interface PaymentOptionService {
        @GET("/v1/payment/option")
        Call<PaymentOptionResponse> getPaymentOptions(@Header("X-AUTHORIZATION") String authToken);
    }
}
