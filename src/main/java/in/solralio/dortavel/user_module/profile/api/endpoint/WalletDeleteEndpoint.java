/*
 * Deletes a stored payment account by issuing a GET with the account id as the "id" query
 * parameter and the auth token in X-AUTHORIZATION. getServiceClass and createCall supply the
 * Retrofit interface and the call to the CustomerRequest base.
 */
package in.solralio.dortavel.user_module.profile.api.endpoint;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.profile.api.request.WalletDeleteRequest;
import in.solralio.dortavel.user_module.profile.api.response.WalletDeleteResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class WalletDeleteEndpoint extends CustomerRequest<WalletDeleteEndpoint.WalletDeleteService, WalletDeleteRequest, WalletDeleteResponse> {
    @Override
    public Class<WalletDeleteService> getServiceClass() {
        return WalletDeleteService.class;
    }

    @Override
    public Call<WalletDeleteResponse> createCall(WalletDeleteService service, WalletDeleteRequest request) {
        // A null account id is left off the query by Retrofit, so the request would carry no id.
        return service.deleteWallet(request.getAuthToken(), request.getAccountId());
    }

    protected interface WalletDeleteService {
        @GET("/v1/payment/delete")
        Call<WalletDeleteResponse> deleteWallet(@Header("X-AUTHORIZATION") String authToken, @Query("id") String accountId);
    }
}
