/*
 * Creates a payment account by posting the request to /v1/payment/create, with the request's auth
 * token sent as the X-AUTHORIZATION header.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.PaymentAddAccountRequest;
import in.solralio.dortavel.payment.api.response.PaymentAddAccountResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class PaymentAddAccountService extends PaymentBaseService<PaymentAddAccountService.PaymentAddAccountApi, PaymentAddAccountRequest, PaymentAddAccountResponse> {
    @Override
    public Call<PaymentAddAccountResponse> createCall(PaymentAddAccountApi serviceApi, PaymentAddAccountRequest request) {
        return serviceApi.createAccount(request.getAuthToken(), request);
    }

    @Override
    public Class<PaymentAddAccountApi> getServiceClass() {
        return PaymentAddAccountApi.class;
    }

    /**
     * Public, so code outside this package can reference it; the leading slash resolves the path
     * from the host root, not from the base URL's path.
     */
    public interface PaymentAddAccountApi {
        @POST("/v1/payment/create")
        Call<PaymentAddAccountResponse> createAccount(
                @Header("X-AUTHORIZATION") String authToken,
                @Body PaymentAddAccountRequest request
        );
    }
}
