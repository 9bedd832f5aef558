/*
 * Retrofit binding that fetches inactive product lines for a pincode. The base AMBaseApiCall
 * obtains the service interface through getServiceClass, and createCall maps an
 * InactiveProductLineRequest onto the GET call, putting the auth token in a header and the pincode
 * and service request type in the query string.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.api;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;
import in.solralio.dortavel.appmodule.resource.product_lines.request.InactiveProductLineRequest;
import in.solralio.dortavel.appmodule.resource.product_lines.response.InactiveProductLineResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class InactiveProductLineApi extends AMBaseApiCall<InactiveProductLineApi.InactiveProductLineService
        , InactiveProductLineRequest, InactiveProductLineResponse> {

    protected interface InactiveProductLineService {

        /**
         * The leading slash makes Retrofit resolve the path from the host root of the base URL,
         * ignoring any path the base URL carries.
         */
        @GET(value = "/inactive-product-lines")
        Call<InactiveProductLineResponse> fetchInactive(@Header("X-AUTHORIZATION") String authorization,
                                                        @Query("pincode") String pinCode,
                                                        @Query("srt") int srt);
    }


    @Override
    public Class<InactiveProductLineService> getServiceClass() {
        return InactiveProductLineService.class;
    }

    @Override
    public Call<InactiveProductLineResponse> createCall(InactiveProductLineService service, InactiveProductLineRequest params) {
        // The arguments follow fetchInactive's parameter order: token, pincode, then service
        // request type.
        return service.fetchInactive(params.getAuthToken(), params.getPincode(), params.getServiceRequestType());
    }


}
