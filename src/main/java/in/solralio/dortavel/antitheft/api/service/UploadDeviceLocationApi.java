/*
 * Uploads the device's current position with a form-encoded POST to /antitheft/device-location,
 * tied to a command by its token and answered with an ApiBooleanResponse.
 */
package in.solralio.dortavel.antitheft.api.service;

import in.solralio.dortavel.antitheft.api.request.UploadDeviceLocationRequest;
import in.solralio.dortavel.antitheft.api.response.ApiBooleanResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class UploadDeviceLocationApi extends AntiTheftBaseApi<UploadDeviceLocationApi.UploadDeviceLocationService, UploadDeviceLocationRequest, ApiBooleanResponse> {

    @Override
    protected Call<ApiBooleanResponse> createCall(UploadDeviceLocationService service, UploadDeviceLocationRequest request) {
        // Latitude and longitude are primitive doubles, so they are always present and go out as
        // their text form; the device id is the one prepareCall set from AntiTheftPrefs, and the
        // auth token rides in X-AUTHORIZATION.
        return service.postDeviceLocation(request.getAuthToken(), request.getDeviceId(), request.getToken(), request.getLatitude(),
                request.getLongitude());
    }

    @Override
    public Class<UploadDeviceLocationService> getServiceClass() {
        return UploadDeviceLocationService.class;
    }

    protected interface UploadDeviceLocationService{
        @POST("/antitheft/device-location")
        @FormUrlEncoded
        Call<ApiBooleanResponse> postDeviceLocation(@Header("X-AUTHORIZATION") String autotoken, @Field("di") String devileId,
                                             @Field("token") String commandToken, @Field("latitude") double latitude, @Field("longitude") double longitude);

    }
}
