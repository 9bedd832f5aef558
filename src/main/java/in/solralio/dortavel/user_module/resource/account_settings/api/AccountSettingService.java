/*
 * Builds the Retrofit call that fetches account settings: the nested interface declares a GET
 * endpoint, getServiceClass hands that interface type to the CustomerRequest base, and createCall
 * turns a request into a call carrying its auth token in the X-AUTHORIZATION header.
 */
package in.solralio.dortavel.user_module.resource.account_settings.api;

import in.solralio.dortavel.user_module.resource.account_settings.request.AccountSettingRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.AccountSettingResponse;

import in.solralio.dortavel.user_module.common.CustomerRequest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class AccountSettingService extends CustomerRequest<AccountSettingService.AccountSettingApi,AccountSettingRequest, AccountSettingResponse> {

    interface AccountSettingApi {

        @GET("/v1/account-settings")
        Call<AccountSettingResponse> fetchAccountSettings(@Header("X-AUTHORIZATION") String authToken);

    }
    /**
     * Only the token is read from the request, and the returned Call is not sent until it is
     * executed or enqueued.
     */
    @Override
    public Call<AccountSettingResponse> createCall(AccountSettingApi AccountSettingApi, AccountSettingRequest AccountSettingRequest) {
        return AccountSettingApi.fetchAccountSettings(AccountSettingRequest.getAuthToken());
    }
    @Override
    public Class<AccountSettingApi> getServiceClass() {
        return AccountSettingApi.class;
    }

}
