/*
 * Fetches the signed-in user's profile with a GET, passing the request's token as X-AUTHORIZATION
 * and its onlyProfileData value as the opd query parameter. The X-USER-AUTH map and the execute
 * entry point come from ProfileBaseApi.
 */
package in.solralio.dortavel.user_module.profile.api.client;

import in.solralio.dortavel.user_module.profile.api.request.ProfileRequest;
import in.solralio.dortavel.user_module.profile.api.response.ProfileDetailResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ProfileApi extends ProfileBaseApi<ProfileApi.ProfileService,
        ProfileRequest,
        ProfileDetailResponse> {
    @Override
    public Call<ProfileDetailResponse> createCall(ProfileService service, ProfileRequest request) {
        // With the no-arg ProfileRequest, opd is sent as 0.
        return service.getProfile(request.getAuthToken(), request.getOnlyProfileData());
    }

    @Override
    public Class<ProfileService> getServiceClass() {
        return ProfileService.class;
    }

    protected interface ProfileService {

        @GET("/account-settings/my-profile-v2")
        Call<ProfileDetailResponse> getProfile(
                @Header("X-AUTHORIZATION") String authToken,
                @Query("opd") int onlyProfileData
        );
    }
}
