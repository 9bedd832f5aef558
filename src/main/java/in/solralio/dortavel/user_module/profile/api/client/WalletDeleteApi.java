/*
 * Deletes one payment account by id through a GET request, with the request's token as
 * X-AUTHORIZATION and the account id as the aid query parameter. getGson puts the signed-in token
 * under X-USER-AUTH when it is present and not blank, and otherwise returns the base class's map.
 */
package in.solralio.dortavel.user_module.profile.api.client;

import in.solralio.dortavel.common.api.BaseApiClient;
import in.solralio.dortavel.user_module.profile.api.request.WalletDeleteRequest;
import in.solralio.dortavel.user_module.profile.api.response.WalletDeleteResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class WalletDeleteApi extends BaseApiClient<WalletDeleteApi.WalletDeleteService, WalletDeleteRequest, WalletDeleteResponse> {

    @Override
    public Call<WalletDeleteResponse> createCall(WalletDeleteService service, WalletDeleteRequest request) {
        return service.deleteWallet(request.getAuthToken(), request.getAccountId());
    }

    @Override
    public Class<WalletDeleteService> getServiceClass() {
        return WalletDeleteService.class;
    }

    protected interface WalletDeleteService {
        /**
         * Deletion goes out as a GET, so the account id travels in the query string rather than a
         * body.
         */
        @GET("/payment-account/delete")
        Call<WalletDeleteResponse> deleteWallet
                (@Header("X-AUTHORIZATION") String authToken,
                 @Query("aid") String accountId);

    }

    @Override
    public Map<String, String> getGson() {
        String accessToken = SignInManager.getAuthToken();
        Map<String, String> gson;
        // Trimming first means a whitespace-only token is treated like a missing one.
        if (accessToken != null && !accessToken.trim().isEmpty()) {
            gson = new HashMap<String, String>();
            gson.put("X-USER-AUTH", accessToken);
        } else {
            gson = super.getGson();
        }

        return gson;
    }
}
