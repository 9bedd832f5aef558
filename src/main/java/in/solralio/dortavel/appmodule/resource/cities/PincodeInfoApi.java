/*
 * Looks up details for one pincode via GET /v1/pincode/{pincode}: createCall sends the request's
 * auth token as the X-AUTHORIZATION header and puts its pincode into the path.
 */
package in.solralio.dortavel.appmodule.resource.cities;

import in.solralio.dortavel.common.api.BaseAuthApi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public class PincodeInfoApi extends BaseAuthApi<PincodeInfoApi.PincodeInfoService, PincodeInfoRequest, PincodeInfoResponse> {

    @Override
    public Call<PincodeInfoResponse> createCall(PincodeInfoService apiInterface, PincodeInfoRequest request) {
        return apiInterface.fetchPincodeInfo(request.getAuthToken(), request.getPincode());
    }

    @Override
    public Class<PincodeInfoService> getServiceClass() {
        return PincodeInfoService.class;
    }

    protected interface PincodeInfoService {
        /**
         * Retrofit URL-encodes the path value, so pincode 560001 gives /v1/pincode/560001, and a
         * null pincode makes Retrofit throw when the call is created.
         */
        @GET("/v1/pincode/{pincode}")
        Call<PincodeInfoResponse> fetchPincodeInfo(
                @Header("X-AUTHORIZATION") String authToken,
                @Path("pincode") String pincode);
    }
}
