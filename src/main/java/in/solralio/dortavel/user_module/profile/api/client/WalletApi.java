/*
 * Lists the user's payment accounts of one type with a GET, sending the request's token as
 * X-AUTHORIZATION and its accountType as the at query parameter. getGson adds the signed-in user's
 * token under X-USER-AUTH when that token is non-blank and otherwise returns the base class's map.
 */
package in.solralio.dortavel.user_module.profile.api.client;

import in.solralio.dortavel.common.api.BaseApiClient;
import in.solralio.dortavel.user_module.profile.api.request.WalletRequest;
import in.solralio.dortavel.user_module.profile.api.response.WalletBaseResponse;
import in.solralio.dortavel.user_module.profile.api.response.WalletGetResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class WalletApi<T extends WalletBaseResponse> extends BaseApiClient<WalletApi.WalletService, WalletRequest,
        WalletGetResponse> {

    @Override
    public Call<WalletGetResponse> createCall(WalletService service, WalletRequest request) {
        // The request's RequestType is not part of this call; only the token and account type are
        // sent.
        return service.getWallets(request.getAuthToken(),request.getAccountType());
    }

    @Override
    public Class<WalletService> getServiceClass() {
        return WalletService.class;
    }

    protected interface WalletService {
        @GET("/payment-detail/payment-accounts")
        Call<WalletGetResponse> getWallets(
                @Header("X-AUTHORIZATION") String authToken,
                @Query("at") int type);

    }

    @Override
    public Map<String, String> getGson() {
        String accessToken = SignInManager.getAuthToken();
        Map<String, String> gson;
        // A null or whitespace-only token keeps the base class's map instead of building a new
        // one.
        if (accessToken != null && !accessToken.trim().isEmpty()) {
            gson = new HashMap<String, String>();
            gson.put("X-USER-AUTH", accessToken);
        } else {
            gson = super.getGson();
        }

        return gson;
    }
}
