/*
 * Retrofit binding that fetches the sub product lines of one product line. createCall reads the
 * token, version, product line id, last option id and service request type from a
 * SubProductLineRequest and passes them to a GET on /brand/sub-product-line, with the token as a
 * header and the rest as query parameters.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.api;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;
import in.solralio.dortavel.appmodule.resource.product_lines.request.SubProductLineRequest;
import in.solralio.dortavel.appmodule.resource.product_lines.response.SubProductLineResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class SubProductLineApi extends AMBaseApiCall<SubProductLineApi.SubProductLineService, SubProductLineRequest, SubProductLineResponse> {

    protected interface SubProductLineService {

        /**
         * pl_id selects the product line and lo_id carries the last option id, both sent as plain
         * integers; SubProductLineRequest.isValid rejects a product line id of zero or below.
         */
        @GET(value = "/brand/sub-product-line")
        Call<SubProductLineResponse> fetchSubProductLines(@Header("X-AUTHORIZATION") String authorization
                                                          , @Query("_v") int version,
                                                          @Query("pl_id") int productLineId,
                                                          @Query("lo_id") int lastOptionId,
                                                          @Query("srt") int srt);
    }


    @Override
    public Class<SubProductLineService> getServiceClass() {
        return SubProductLineService.class;
    }

    @Override
    public Call<SubProductLineResponse> createCall(SubProductLineService service, SubProductLineRequest params) {
        // Arguments are positional, and productLineId and lastOptionId are both int, so swapping
        // them still compiles but sends each value under the other query name.
        return service.fetchSubProductLines(params.getAuthToken(), params.getVersion(), params.getProductlineId(), params.getLastOptionId(), params.getServiceRequestType());
    }


}
