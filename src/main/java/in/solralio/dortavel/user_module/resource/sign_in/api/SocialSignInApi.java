/*
 * Signs a user in with a sign-in token, posting it to an endpoint whose path segment is the
 * sign-in type. createCall fixes the service version to v1 and takes the service name from the
 * inherited getServiceName, so only the type and the token come from the SignInRequest.
 * requiresAuth is overridden to false.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.SignInRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.SignInResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class SocialSignInApi extends CustomerRequest<SocialSignInApi.SocialSignInService, SignInRequest, SignInResponse> {

    @Override
    public Class<SocialSignInService> getServiceClass() {
        return SocialSignInService.class;
    }

    @Override
    public Call<SignInResponse> createCall(SocialSignInService service, SignInRequest request) {
        // The int sign-in type becomes the {type} path segment as text, so type 2 posts to
        // /v1/auth/social/2/authenticate.
        return service.authenticateSocial(request.getAuthToken(), String.valueOf(request.getSignInType()), request.getToken(), "v1", getServiceName());
    }

    @Override
    protected boolean requiresAuth() {
        return false;
    }

    interface SocialSignInService {

        @FormUrlEncoded
        @POST("/v1/auth/social/{type}/authenticate")
        Call<SignInResponse> authenticateSocial(@Header("X-AUTHORIZATION") String authToken,
                                                @Path("type") String type,
                                                @Field("tk") String apiToken,
                                                @Field("serv") String sernVersion,
                                                @Field("sern") String sern);

    }
}
