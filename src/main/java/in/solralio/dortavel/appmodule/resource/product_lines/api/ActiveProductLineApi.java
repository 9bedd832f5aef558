/*
 * Builds the authenticated Retrofit GET call that fetches active product lines. createCall copies
 * the request's auth token, pincode, source id and service request type into the header and query
 * parameters of the nested service interface. The interface type returned by getServiceClass is
 * the same type that createCall receives, as the generic parameters of BaseAuthApi require.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.api;

import in.solralio.dortavel.appmodule.resource.product_lines.request.ActiveProductLineRequest;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ActiveProductLineResponse;
import in.solralio.dortavel.common.api.BaseAuthApi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ActiveProductLineApi extends BaseAuthApi<ActiveProductLineApi.ActiveProductLineService, ActiveProductLineRequest, ActiveProductLineResponse> {

    protected interface ActiveProductLineService {

        /**
         * Relative path, resolved against whatever base URL the Retrofit instance was built with.
         */
        @GET("/v1/product-lines")
        Call<ActiveProductLineResponse> fetchActiveProductLines(
                @Header("X-AUTHORIZATION") String token,
                @Query("pin") int pinCode,
                @Query("souid") int srcId,
                @Query("serid") int srtId
        );
    }

    @Override
    public Call<ActiveProductLineResponse> createCall(ActiveProductLineService service, ActiveProductLineRequest request) {
        // Argument order must match the interface: pincode goes to "pin", source id to "souid",
        // service request type to "serid". All are ints, so a swap still compiles but sends the
        // wrong values.
        return service.fetchActiveProductLines(
                request.getAuthToken(),
                request.getPincode(),
                request.getSourceId(),
                request.getServiceRequestType()
        );
    }

    @Override
    public Class<ActiveProductLineService> getServiceClass() {
        return ActiveProductLineService.class;
    }

}
