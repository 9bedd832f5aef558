/*
 * Builds the device-detail lookup: a GET to /warranty/device-detail with the auth token in the
 * X-AUTHORIZATION header and the IMEI as the imei_no query parameter. createCall copies both
 * values from a WarrantyAddRequest, and getServiceClass names the Retrofit interface to build.
 */
package in.solralio.dortavel.warranty.api.endpoint;

import in.solralio.dortavel.warranty.api.request.WarrantyAddRequest;
import in.solralio.dortavel.warranty.api.response.WarrantyAddResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class AddEndpoint extends BaseWarrantyEndpoint<AddEndpoint.AddService, WarrantyAddRequest, WarrantyAddResponse> {
    protected interface AddService {
        @GET("/warranty/device-detail")
        Call<WarrantyAddResponse> getDeviceDetail(@Header("X-AUTHORIZATION") String token, @Query("imei_no") String imeiNo);
    }

    @Override
    public Call<WarrantyAddResponse> createCall(AddEndpoint.AddService retrofitInterface, WarrantyAddRequest warrantyAddRequest) {
        return retrofitInterface.getDeviceDetail(warrantyAddRequest.getAuthToken(), warrantyAddRequest.getImeiNo());
    }

    @Override
    public Class<AddService> getServiceClass() {
        return AddService.class;
    }
}
