/*
 * Builds the Retrofit call that fetches brands for a product line, turning a BrandRequest into a
 * GET with an auth header and three query values.
 */
package in.solralio.dortavel.appmodule.resource.brands.api;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;
import in.solralio.dortavel.appmodule.resource.brands.request.BrandRequest;
import in.solralio.dortavel.appmodule.resource.brands.response.BrandResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class BrandApi extends AMBaseApiCall<BrandApi.BrandService, BrandRequest, BrandResponse> {

    @Override
    public Call<BrandResponse> createCall(BrandService service, BrandRequest params) {
        // Arguments must follow fetchBrands order: token, version, product line id, service
        // request type. Swapping two ints would still compile but send the wrong values.
        return service.fetchBrands(params.getAuthToken(),params.getVersion(), params.getProductLineId(),params.getServiceRequestType());
    }

    @Override
    public Class<BrandService> getServiceClass() {
        return BrandService.class;
    }

    protected interface BrandService {
        @GET("/brands")
        Call<BrandResponse> fetchBrands(@Header("X-AUTHORIZATION") String authToken, @Query("_v") int version,
                                        @Query("plid") int productLineId,@Query("srt") int serviceRequestType);
    }
}
