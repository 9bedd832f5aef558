/*
 * Builds the Retrofit call for one page of a brand's products. It maps a BrandProductRequest to a
 * GET with an auth header, brand id, page size, offset and service request type.
 */
package in.solralio.dortavel.appmodule.resource.brands.api;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;
import in.solralio.dortavel.appmodule.resource.brands.request.BrandProductRequest;
import in.solralio.dortavel.appmodule.resource.brands.response.BrandProductResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class BrandProductApi extends AMBaseApiCall<BrandProductApi.BrandProductService, BrandProductRequest, BrandProductResponse> {

    @Override
    public Call<BrandProductResponse> createCall(BrandProductService service, BrandProductRequest params) {
        // The three ints are passed by position to pageSize, offset and serviceRequestType, so the
        // compiler cannot catch a swap among them.
        return service.fetchProducts(params.getAuthToken(),params.getBrandId(),params.getPageSize(),params.getOffset(),
                params.getServiceRequestType());
    }

    @Override
    public Class<BrandProductService> getServiceClass() {
        return BrandProductService.class;
    }

    protected interface BrandProductService {
        @GET("/brand/products")
        Call<BrandProductResponse> fetchProducts(@Header("X-AUTHORIZATION") String token,
                                                        @Query("b_id") String brandId,@Query("ps") int pageSize,
                                                        @Query("os") int offset,@Query("srt") int serviceRequestType);
    }
}
