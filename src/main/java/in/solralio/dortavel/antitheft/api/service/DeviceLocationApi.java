package in.solralio.dortavel.antitheft.api.service;

import in.solralio.dortavel.antitheft.api.request.UploadDeviceLocationRequest;
import in.solralio.dortavel.antitheft.api.response.ApiBooleanResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Uploads the device location as a POST body. The token goes in the X-AUTHORIZATION header, and
 * prepareCall fills in the device id, so callers need not set it.
 */
public class DeviceLocationApi extends AntiTheftBaseApi<DeviceLocationApi.DeviceLocationService, UploadDeviceLocationRequest, ApiBooleanResponse> {

    @Override
    protected Call<ApiBooleanResponse> createCall(DeviceLocationService deviceLocationService, UploadDeviceLocationRequest request) {
        return deviceLocationService.postDeviceLocation(request.getAuthToken(), request);
    }

    @Override
    public Class<DeviceLocationService> getServiceClass() {
        return DeviceLocationService.class;
    }

    protected interface DeviceLocationService {

        @POST("/v1/antitheft/app/device/location")
        Call<ApiBooleanResponse> postDeviceLocation(@Header("X-AUTHORIZATION") String authToken, @Body UploadDeviceLocationRequest request);
    }
}
