/*
 * Sends the device id and the appFlyerId to the update-device endpoint as URL query parameters
 * rather than in a body. It keeps the inherited requiresAuth, unlike the sign-in calls here that
 * override it to false.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.DeviceUpdateRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.ApiBooleanResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class DeviceUpdateApi extends CustomerRequest<DeviceUpdateApi.DeviceUpdateService, DeviceUpdateRequest, ApiBooleanResponse> {
    @Override
    public Class<DeviceUpdateService> getServiceClass() {
        return DeviceUpdateService.class;
    }

    @Override
    public Call<ApiBooleanResponse> createCall(DeviceUpdateService service, DeviceUpdateRequest request) {
        return service.updateDevice(request.getDeviceId(), request.getAppFlyerId());
    }

    interface DeviceUpdateService {

        @POST("/v1/update/device")
        Call<ApiBooleanResponse> updateDevice(@Query("did") String deviceId,
                                              @Query("aflid") String appFlyerId);

    }

}
