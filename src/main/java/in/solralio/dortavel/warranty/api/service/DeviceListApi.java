/*
 * Implements the device-list fetch on the warranty request base. getServiceClass names the
 * Retrofit interface, and createCall builds a GET to the list endpoint.
 */
package in.solralio.dortavel.warranty.api.service;

import in.solralio.dortavel.warranty.api.request.WarrantyListRequest;
import in.solralio.dortavel.warranty.api.response.WarrantyDetailResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class DeviceListApi extends WarrantyApiBase<DeviceListApi.DeviceListService, WarrantyListRequest, WarrantyDetailResponse> {


    @Override
    public Call<WarrantyDetailResponse> createCall(DeviceListService service, WarrantyListRequest request) {
        // The list request adds only its auth token, sent in the X-AUTHORIZATION header.
        return service.fetchDeviceList(request.getAuthToken());
    }

    @Override
    public Class<DeviceListService> getServiceClass() {
        return DeviceListService.class;
    }

    protected interface DeviceListService {
        @GET("/v1/warranty/device-list")
        Call<WarrantyDetailResponse> fetchDeviceList(@Header("X-AUTHORIZATION") String aToken);
    }
}
