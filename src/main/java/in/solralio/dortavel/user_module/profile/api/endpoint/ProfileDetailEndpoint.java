/*
 * Loads the user's profile with a GET to the my-profile path. createCall sends the auth token in
 * the X-AUTHORIZATION header and the request's getOnlyProfileData value as the "opd" query
 * parameter.
 */
package in.solralio.dortavel.user_module.profile.api.endpoint;

import in.solralio.dortavel.user_module.profile.api.request.ProfileRequest;
import in.solralio.dortavel.user_module.profile.api.response.ProfileDetailResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ProfileDetailEndpoint extends ProfileBaseEndpoint<ProfileDetailEndpoint.ProfileDetailService, ProfileRequest, ProfileDetailResponse> {
    @Override
    public Class<ProfileDetailService> getServiceClass() {
        return ProfileDetailService.class;
    }

    @Override
    public Call<ProfileDetailResponse> createCall(ProfileDetailService service, ProfileRequest request) {
        // The int from getOnlyProfileData is bound to the service parameter named accountStatus,
        // which Retrofit emits as opd=<value>.
        return service.getProfileDetail(request.getAuthToken(), request.getOnlyProfileData());
    }

    protected interface ProfileDetailService {
        @GET("/v1/account-settings/my-profile")
        Call<ProfileDetailResponse> getProfileDetail(@Header("X-AUTHORIZATION") String authToken, @Query("opd") int accountStatus);
    }
}
