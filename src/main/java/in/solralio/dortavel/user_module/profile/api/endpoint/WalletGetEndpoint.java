/*
 * Lists the user's payment accounts of a given type with a GET. createCall sends the request's
 * auth token in X-AUTHORIZATION and getAccountType as the "at" query parameter. The call always
 * yields a WalletGetResponse, whatever the class's type argument is.
 */
package in.solralio.dortavel.user_module.profile.api.endpoint;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.profile.api.request.WalletRequest;
import in.solralio.dortavel.user_module.profile.api.response.WalletBaseResponse;
import in.solralio.dortavel.user_module.profile.api.response.WalletGetResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class WalletGetEndpoint<T extends WalletBaseResponse> extends CustomerRequest<WalletGetEndpoint.WalletGetService, WalletRequest, WalletGetResponse> {
    @Override
    public Class<WalletGetService> getServiceClass() {
        return WalletGetService.class;
    }

    @Override
    public Call<WalletGetResponse> createCall(WalletGetService service, WalletRequest request) {
        // The account type is an int, so it is always sent, including when it is zero.
        return service.getWallets(request.getAuthToken(), request.getAccountType());
    }

    protected interface WalletGetService {
        @GET("/v1/payment/accounts")
        Call<WalletGetResponse> getWallets(@Header("X-AUTHORIZATION") String authToken, @Query("at") int accounType);
    }
}
