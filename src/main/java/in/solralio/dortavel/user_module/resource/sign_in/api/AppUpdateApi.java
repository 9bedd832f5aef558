/*
 * Builds the unauthenticated POST that asks the server for app version information, sending the
 * app version, client id and client version as form fields. It plugs into CustomerRequest by
 * naming the Retrofit interface in getServiceClass and by turning an AppUpdateRequest into a Call
 * in createCall.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.AppUpdateRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.AppUpdateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class AppUpdateApi extends CustomerRequest<AppUpdateApi.AppUpdateService, AppUpdateRequest, AppUpdateResponse> {

    @Override
    public Class<AppUpdateService> getServiceClass() {
        return AppUpdateService.class;
    }

    @Override
    public Call<AppUpdateResponse> createCall(AppUpdateService service, AppUpdateRequest request) {
        // Arguments are passed by position in the order app_version, client_id, client_version.
        // All three are Strings, so swapping two of them would still compile.
        return service.getAppVersion(request.getAppVersion(), request.getClientId(), request.getClintVersion());
    }

    @Override
    protected boolean requiresAuth() {
        return false;
    }

    protected interface AppUpdateService {

        @FormUrlEncoded
        @POST("/v1/get-app-version")
        Call<AppUpdateResponse> getAppVersion(@Field("app_version") String appVersion,
                                              @Field("client_id") String clientId,
                                              @Field("client_version") String clintVersion);

    }
}
