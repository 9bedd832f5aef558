/*
 * Builds the device-list fetch: a GET to /warranty/device-list whose only input is the auth token
 * in the X-AUTHORIZATION header.
 */
package in.solralio.dortavel.warranty.api.endpoint;

import in.solralio.dortavel.warranty.api.request.WarrantyListRequest;
import in.solralio.dortavel.warranty.api.response.WarrantyDetailResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class ListEndpoint extends BaseWarrantyEndpoint<ListEndpoint.ListService, WarrantyListRequest, WarrantyDetailResponse> {

    protected interface ListService {
        @GET("/warranty/device-list")
        Call<WarrantyDetailResponse> getDeviceList(@Header("X-AUTHORIZATION") String token);
    }

    @Override
    public Call<WarrantyDetailResponse> createCall(ListEndpoint.ListService retrofitInterface,
                                                   WarrantyListRequest warrantyListRequest) {
        // The request object contributes nothing but its auth token, because this call takes no
        // other parameters.
        return retrofitInterface.getDeviceList(warrantyListRequest.getAuthToken());
    }

    @Override
    public Class<ListService> getServiceClass() {
        return ListService.class;
    }
}
