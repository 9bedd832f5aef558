/*
 * Builds the Retrofit form POST that creates a payment account. The auth token goes in the
 * X-AUTHORIZATION header, the mode id in field "mid", and the request's data object, turned into
 * JSON text, in field "dt".
 */
package in.solralio.dortavel.payment.api.service;

import com.google.gson.Gson;

import in.solralio.dortavel.payment.api.request.PaymentAddAccountRequest;
import in.solralio.dortavel.payment.api.response.PaymentAddAccountResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Executes the create payment account request for an account with a {@link PaymentAddAccountRequest}
 * and returns the result with a {@link PaymentAddAccountResponse}.
 */
public class PaymentAddAccountApi extends BasePaymentApi<PaymentAddAccountApi.PaymentAddAccountService, PaymentAddAccountRequest, PaymentAddAccountResponse> {
    @Override
    public Call<PaymentAddAccountResponse> createCall(PaymentAddAccountService service, PaymentAddAccountRequest request) {
        // A Gson is built from the inherited builder on every call, so the data is serialized with
        // that builder's settings; the resulting JSON string is then URL-encoded as a single form
        // value.
        Gson gson = createGsonBuilder().create();
        return service.createPaymentAccount(request.getAuthToken(), request.getModeId(), gson.toJson(request.getData()));
    }

    @Override
    public Class<PaymentAddAccountService> getServiceClass() {
        return PaymentAddAccountService.class;
    }

    public interface PaymentAddAccountService {

        /**
         * Api to add payment account
         */
        @FormUrlEncoded
        @POST("/payment-account/create")
        Call<PaymentAddAccountResponse> createPaymentAccount(@Header("X-AUTHORIZATION") String authToken, @Field("mid") String modeId, @Field("dt") String data);
    }
}
