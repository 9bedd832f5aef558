/*
 * Binds device registration to a Retrofit call: createCall reads the auth token and device summary
 * from the request and passes them to the service method, and getServiceClass returns the
 * interface whose implementation createCall receives as its service argument.
 */
package in.solralio.dortavel.appmodule.resource.device_registration.api;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;
import in.solralio.dortavel.appmodule.resource.device_registration.request.DeviceRegistrationRequest;
import in.solralio.dortavel.appmodule.resource.device_registration.response.DeviceRegistrationResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class DeviceRegistrationApi extends AMBaseApiCall<DeviceRegistrationApi.DeviceRegistrationService, DeviceRegistrationRequest, DeviceRegistrationResponse> {

    @Override
    public Call<DeviceRegistrationResponse> createCall(DeviceRegistrationService service, DeviceRegistrationRequest request) {
        // The token goes into the X-AUTHORIZATION header and the summary into the form field sum.
        return service.register(request.getAuthToken(), request.getSummary());
    }

    @Override
    public Class<DeviceRegistrationService> getServiceClass() {
        return DeviceRegistrationService.class;
    }

    interface DeviceRegistrationService {
        @FormUrlEncoded
        @POST("/device-registration")
        Call<DeviceRegistrationResponse> register(@Header("X-AUTHORIZATION") String pAuthToken, @Field("sum") String pDeviceSummery);
    }

}
