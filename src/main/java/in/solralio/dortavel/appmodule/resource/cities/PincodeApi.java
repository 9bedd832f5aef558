/*
 * Builds the Retrofit call that looks up the city and state for a pin code, sending the token as a
 * header and the pin code as a query value.
 */
package in.solralio.dortavel.appmodule.resource.cities;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class PincodeApi extends AMBaseApiCall<PincodeApi.PincodeService, PincodeInfoRequest, PincodeInfoResponse> {

    @Override
    public Call<PincodeInfoResponse> createCall(PincodeService service, PincodeInfoRequest params) {
        // The pin code stays a String here, so leading zeros survive into the query.
        return service.fetchPincodeDetail(params.getAuthToken(), params.getPincode());
    }

    @Override
    public Class<PincodeService> getServiceClass() {
        return PincodeService.class;
    }

    protected interface PincodeService {

        @GET("/pincode-detail")
        Call<PincodeInfoResponse> fetchPincodeDetail(@Header("X-AUTHORIZATION") String token,
                                                    @Query("pincode") String pincode);

    }
}
