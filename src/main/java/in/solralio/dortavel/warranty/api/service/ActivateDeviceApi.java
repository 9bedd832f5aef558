/*
 * Implements the activate-device call on the warranty request base. getServiceClass names the
 * Retrofit interface. createCall builds a POST that carries the request's auth token in the
 * X-AUTHORIZATION header and its IMEI as the imei_no query parameter.
 */
package in.solralio.dortavel.warranty.api.service;

import in.solralio.dortavel.warranty.api.request.WarrantyActivateRequest;
import in.solralio.dortavel.warranty.api.response.WarrantyActivateResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ActivateDeviceApi extends WarrantyApiBase<ActivateDeviceApi.ActivateService, WarrantyActivateRequest, WarrantyActivateResponse> {


    @Override
    public Call<WarrantyActivateResponse> createCall(ActivateService service, WarrantyActivateRequest request) {
        // Only the token and the IMEI reach the server; the method declares no body.
        return service.activateDevice(request.getAuthToken(), request.getImeiNo());
    }

    @Override
    public Class<ActivateService> getServiceClass() {
        return ActivateService.class;
    }

    protected interface ActivateService {
        @POST("/v1/warranty/activate-device")
        Call<WarrantyActivateResponse> activateDevice(@Header("X-AUTHORIZATION") String aToken, @Query("imei_no") String imeiNo);
    }
}
