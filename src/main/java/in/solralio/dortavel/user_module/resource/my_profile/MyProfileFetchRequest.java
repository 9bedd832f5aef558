/*
 * Describes the profile fetch as a Retrofit GET. getServiceClass names the Retrofit interface, and
 * createCall turns a MyProfileRequest into a call on it. The call sends only the request's auth
 * token, as the X-AUTHORIZATION header, with no body.
 */
package in.solralio.dortavel.user_module.resource.my_profile;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class MyProfileFetchRequest
        extends
        UMBaseApiCall<MyProfileFetchRequest.MyProfileFetchApi, MyProfileRequest, MyProfileResponse> {

    @Override
    public Call<MyProfileResponse> createCall(
            MyProfileFetchApi serviceClass,
            MyProfileRequest body) {

        return serviceClass.fetch(body.getAuthToken());
    }

    @Override
    public Class<MyProfileFetchApi> getServiceClass() {
        return MyProfileFetchApi.class;
    }

    interface MyProfileFetchApi {

        @GET("/account-settings/my-profile")
        Call<MyProfileResponse> fetch(
                @Header("X-AUTHORIZATION")
                String authToken);
    }
}
