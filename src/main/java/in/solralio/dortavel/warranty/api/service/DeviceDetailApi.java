/*
 * Implements the device-detail lookup on the warranty request base. getServiceClass names the
 * Retrofit interface, and createCall builds a GET.
 */
package in.solralio.dortavel.warranty.api.service;

import in.solralio.dortavel.warranty.api.request.WarrantyAddRequest;
import in.solralio.dortavel.warranty.api.response.WarrantyAddResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class DeviceDetailApi extends WarrantyApiBase<DeviceDetailApi.DeviceDetailService, WarrantyAddRequest, WarrantyAddResponse> {


    @Override
    public Call<WarrantyAddResponse> createCall(DeviceDetailService service, WarrantyAddRequest request) {
        // The token goes in the X-AUTHORIZATION header and the IMEI as the imei_no query
        // parameter; nothing else from the add request is sent.
        return service.fetchDeviceDetail(request.getAuthToken(), request.getImeiNo());
    }

    @Override
    public Class<DeviceDetailService> getServiceClass() {
        return DeviceDetailService.class;
    }

    protected interface DeviceDetailService {
        @GET("/v1/warranty/device-detail")
        Call<WarrantyAddResponse> fetchDeviceDetail(@Header("X-AUTHORIZATION") String aToken, @Query("imei_no") String imeiNo);
    }
}
