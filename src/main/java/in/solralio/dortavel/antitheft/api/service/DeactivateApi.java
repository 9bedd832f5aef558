/*
 * Asks the server to deactivate anti-theft for this device with a form-encoded POST to
 * /antitheft/deactivate, carrying the X-AUTHORIZATION header and the device id as field di.
 */
package in.solralio.dortavel.antitheft.api.service;

import in.solralio.dortavel.antitheft.api.request.DeactivateRequest;
import in.solralio.dortavel.antitheft.api.response.ApiBooleanResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class DeactivateApi extends AntiTheftBaseApi<DeactivateApi.DeactivateService, DeactivateRequest, ApiBooleanResponse> {

    @Override
    protected Call<ApiBooleanResponse> createCall(DeactivateService service, DeactivateRequest request) {
        return service.postDeactivate(request.getAuthToken(), request.getDeviceId());
    }

    @Override
    public Class<DeactivateService> getServiceClass() {
        return DeactivateService.class;
    }

    protected interface DeactivateService{
        @POST("/antitheft/deactivate")
        @FormUrlEncoded
        Call<ApiBooleanResponse> postDeactivate(@Header("X-AUTHORIZATION") String authToken, @Field("di") String deviceId);
    }

}
