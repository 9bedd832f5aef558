/*
 * Loads the account settings with a Retrofit GET to /account-settings, sending only the request's
 * auth token as the X-AUTHORIZATION header; the reply parses into AccountSettingResponse.
 */
package in.solralio.dortavel.user_module.resource.account_settings.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.account_settings.request.AccountSettingRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.AccountSettingResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class AccountSettingApi extends UMBaseApiCall<AccountSettingApi.AccountSettingService, AccountSettingRequest, AccountSettingResponse> {
    @Override
    public Call<AccountSettingResponse> createCall(AccountSettingService service, AccountSettingRequest request) {
        return service.fetchAccountSettings(request.getAuthToken());
    }

    @Override
    public Class<AccountSettingService> getServiceClass() {
        return AccountSettingService.class;
    }

    interface AccountSettingService {
        @GET("/account-settings")
        Call<AccountSettingResponse> fetchAccountSettings(@Header("X-AUTHORIZATION") String authorizationString);
    }
}
