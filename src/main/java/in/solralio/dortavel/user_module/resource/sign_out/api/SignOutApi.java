/*
 * Binds a Retrofit logout POST to the request base class: createCall takes the token from
 * SignOutRequest and sends it as the X-AUTHORIZATION header, with no request body.
 */
package in.solralio.dortavel.user_module.resource.sign_out.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.sign_out.request.SignOutRequest;
import in.solralio.dortavel.user_module.resource.sign_out.response.SignOutResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class SignOutApi extends CustomerRequest<SignOutApi.SignOutService, SignOutRequest, SignOutResponse> {

    interface SignOutService {
        @POST("/v1/auth/otp/logout")
        Call<SignOutResponse> logout(@Header("X-AUTHORIZATION") String authToken);
    }

    @Override
    public Call<SignOutResponse> createCall(SignOutService service, SignOutRequest request) {
        return service.logout(request.getAuthToken());
    }

    @Override
    public Class<SignOutService> getServiceClass() {
        return SignOutService.class;
    }

    /**
     * Reports false here, yet createCall still passes the request's token in the header.
     */
    @Override
    protected boolean requiresAuth() {
        return false;
    }
}
