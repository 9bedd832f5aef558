/*
 * Builds the call that activates a device's warranty: a form-encoded POST to
 * /warranty/activate-device. The request's auth token goes in the X-AUTHORIZATION header and its
 * IMEI in the imei_no field. getServiceClass names the interface for Retrofit to build, and
 * createCall maps a WarrantyActivateRequest onto its one method.
 */
package in.solralio.dortavel.warranty.api.endpoint;

import in.solralio.dortavel.warranty.api.request.WarrantyActivateRequest;
import in.solralio.dortavel.warranty.api.response.WarrantyActivateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class ActivateEndpoint extends BaseWarrantyEndpoint<ActivateEndpoint.ActivateService, WarrantyActivateRequest, WarrantyActivateResponse> {

    protected interface ActivateService {
        @FormUrlEncoded
        @POST("/warranty/activate-device")
        Call<WarrantyActivateResponse> activateDevice(@Header("X-AUTHORIZATION") String token, @Field("imei_no") String imeiNo);
    }

    @Override
    public Call<WarrantyActivateResponse> createCall(ActivateService retrofitInterface, WarrantyActivateRequest warrantyActivateRequest) {
        // The IMEI travels as form field imei_no here, whatever name the request object would
        // carry when serialized.
        return retrofitInterface.activateDevice(warrantyActivateRequest.getAuthToken(), warrantyActivateRequest.getImeiNo());
    }

    @Override
    public Class<ActivateService> getServiceClass() {
        return ActivateService.class;
    }
}
