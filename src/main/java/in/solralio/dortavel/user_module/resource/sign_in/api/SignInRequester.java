/*
 * Sends a sign-in as a form-encoded POST to /signin-v2, copying all five values of a
 * SignInRequest. The auth token goes into the X-AUTHORIZATION header. The sign-in type, token,
 * request id and device id go into the fields st, to, rid and did.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.sign_in.request.SignInRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.SignInResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class SignInRequester extends UMBaseApiCall<SignInRequester.SignInService,
                                                    SignInRequest, SignInResponse> {


    @Override
    public Call<SignInResponse> createCall(SignInService apiService, SignInRequest request) {
        // The argument order must match SignInService.signIn. Token and device id are both
        // Strings, so swapping them would still compile but send each under the other's field
        // name.
        return apiService.signIn(request.getAuthToken(), request.getSignInType(), request.getToken(),
                                    request.getRequestId(), request.getDeviceId());
    }

    @Override
    public Class<SignInService> getServiceClass() {
        return SignInService.class;
    }

    interface SignInService {
        @FormUrlEncoded
        @POST("/signin-v2")
        Call<SignInResponse> signIn(@Header("X-AUTHORIZATION") String authToken,
                                    @Field("st") int signInType, @Field("to") String token,
                                    @Field("rid") long requestId, @Field("did") String deviceId);
    }
}
