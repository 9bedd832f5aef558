/*
 * Defines the Retrofit GET to /app-config/v2, which sends the request's auth token as the
 * X-AUTHORIZATION header and its pin code as the pc query parameter, and supplies the service
 * class the base call builds from. getGson replaces the inherited map with one that carries the
 * signed-in user's token.
 */
package in.solralio.dortavel.appmodule.resource.app_config.api;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;
import in.solralio.dortavel.appmodule.resource.app_config.request.AppConfigRequest;
import in.solralio.dortavel.appmodule.resource.app_config.response.AppConfigResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class AppConfigApi extends AMBaseApiCall<AppConfigApi.AppConfigService, AppConfigRequest, AppConfigResponse> {

    interface AppConfigService {
        @GET("/app-config/v2")
        Call<AppConfigResponse> getAppConfig(@Header("X-AUTHORIZATION") String token, @Query("pc") String pinCode);
    }

    @Override
    public Call<AppConfigResponse> createCall(AppConfigService service, AppConfigRequest request) {
        return service.getAppConfig(request.getAuthToken(), request.getPinCode());
    }

    @Override
    public Class<AppConfigService> getServiceClass() {
        return AppConfigService.class;
    }

    // Sends only the signed-in user's token when one is present
    @Override
    public Map<String, String> getGson() {
        String authToken = SignInManager.getAuthToken();
        Map<String, String> data;
        // A blank token such as "  " trims to empty and counts as absent, so the inherited map is
        // returned unchanged.
        if (authToken == null || authToken.trim().isEmpty()) {
            data = super.getGson();
        } else {
            // The new map holds only X-USER-AUTH; entries from super.getGson() are not carried
            // over.
            data = new HashMap<>();
            data.put("X-USER-AUTH", authToken);
        }
        return data;
    }
}
