/*
 * Fetches the signed-in user's data with a GET request. The auth token goes in the X-AUTHORIZATION
 * header, and the login type and sign-in token go in the query parameters st and to. createCall
 * maps a LoginUserDetailRequest straight onto the Retrofit method, and the class keeps the
 * inherited requiresAuth.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.LoginUserDetailRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.LoginUserDetailResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class LoginUserDetailApi extends CustomerRequest<LoginUserDetailApi.LoginUserDetailService, LoginUserDetailRequest, LoginUserDetailResponse> {
    @Override
    public Class<LoginUserDetailService> getServiceClass() {
        return LoginUserDetailService.class;
    }

    @Override
    public Call<LoginUserDetailResponse> createCall(LoginUserDetailService service, LoginUserDetailRequest request) {
        return service.getLoginUserData(request.getAuthToken(), request.getLoginType(), request.getSignInToken());
    }

    protected interface LoginUserDetailService {

        @GET("/v1/account-settings/login-user-data")
        Call<LoginUserDetailResponse> getLoginUserData(@Header("X-AUTHORIZATION") String authToken,
                                                       @Query("st") int loginType,
                                                       @Query("to") String signInToken);

    }
}
