/*
 * Wires sign-out into the shared API-call base: getServiceClass supplies the Retrofit interface,
 * and createCall maps a SignOutRequest onto a GET to /signout.
 */
package in.solralio.dortavel.user_module.resource.sign_out.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.sign_out.request.SignOutRequest;
import in.solralio.dortavel.user_module.resource.sign_out.response.SignOutResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class SignOutService extends UMBaseApiCall<SignOutService.SignOutApi, SignOutRequest, SignOutResponse> {

    @Override
    public Call<SignOutResponse> createCall(SignOutApi api, SignOutRequest request) {
        // The auth token goes in the X-AUTHORIZATION header and the device id in query parameter
        // "did"; getAuthToken comes from the request base class.
        return api.signOut(request.getAuthToken(), request.getDeviceId());
    }

    @Override
    public Class<SignOutApi> getServiceClass() {
        return SignOutApi.class;
    }

    interface SignOutApi {
        @GET("/signout")
        Call<SignOutResponse> signOut(@Header("X-AUTHORIZATION") String authToken, @Query("did") String deviceId);
    }
}
