/*
 * Turns an AccountActDeactRequest into a form-encoded POST that activates or deactivates one
 * payment account. createCall copies the request's token, account id and flag into the
 * X-AUTHORIZATION header and the aid and fg form fields. getGson supplies a map holding the
 * signed-in user's token under X-USER-AUTH, falling back to the base class's map when no usable
 * token exists.
 */
package in.solralio.dortavel.user_module.profile.api.client;

import in.solralio.dortavel.common.api.BaseApiClient;
import in.solralio.dortavel.user_module.profile.api.request.AccountActDeactRequest;
import in.solralio.dortavel.user_module.profile.api.response.AccountActDeactResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class AccountActDeactApi extends BaseApiClient<AccountActDeactApi.AccountActDeactService,
        AccountActDeactRequest,
        AccountActDeactResponse> {
    @Override
    public Call<AccountActDeactResponse> createCall(AccountActDeactService service, AccountActDeactRequest request) {
        return service.activateAccount(
                request.getAuthToken(),
                request.getAccountId(),
                request.getActivate()
        );
    }

    @Override
    public Class<AccountActDeactService> getServiceClass() {
        return AccountActDeactService.class;
    }

    @Override
    public Map<String, String> getGson() {
        String accessToken = SignInManager.getAuthToken();
        Map<String, String> gson;
        // A token of only spaces counts as missing, so "   " falls back to the base map.
        if (accessToken != null && !accessToken.trim().isEmpty()) {
            gson = new HashMap<String, String>();
            gson.put("X-USER-AUTH", accessToken);
        } else {
            gson = super.getGson();
        }

        return gson;
    }

    /**
     * The fg field carries the request's int flag unchanged; the call itself does not restrict its
     * values.
     */
    protected interface AccountActDeactService {
        @POST("/payment-account/activate-deactivate")
        @FormUrlEncoded
        Call<AccountActDeactResponse> activateAccount(
                @Header("X-AUTHORIZATION") String authToken,
                @Field("aid") String accountId,
                @Field("fg") int activate
        );
    }
}
