/*
 * Declares the Retrofit endpoint that fetches a brand's categories, and turns a
 * BrandCategoryRequest into that call. The base class gets the service interface from
 * getServiceClass. It then asks createCall to build the Call, which maps each request getter onto
 * a header or a query parameter.
 */
package in.solralio.dortavel.appmodule.resource.brands.api;

import in.solralio.dortavel.appmodule.resource.brands.request.BrandCategoryRequest;
import in.solralio.dortavel.appmodule.resource.brands.response.BrandCategoryResponse;
import in.solralio.dortavel.common.api.BaseAuthApi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class BrandCategoryApi extends BaseAuthApi<BrandCategoryApi.BrandCategoryService, BrandCategoryRequest, BrandCategoryResponse> {


    @Override
    public Call<BrandCategoryResponse> createCall(BrandCategoryService service, final BrandCategoryRequest brandCategoryRequest) {
        // Arguments must stay in the same order as requestCategories declares them. The auth
        // token, service type and source id come from the inherited request base. Retrofit leaves
        // a null parent id out of the query.
        return service.requestCategories(brandCategoryRequest.getAuthToken(), brandCategoryRequest.getBrandId(), brandCategoryRequest.getParendid(), brandCategoryRequest.getPageSize(), brandCategoryRequest.getOffset(), brandCategoryRequest.getServiceRequestType(), brandCategoryRequest.getSourceId(), brandCategoryRequest.getProductLineId());
    }

    @Override
    public Class<BrandCategoryService> getServiceClass() {
        return BrandCategoryService.class;
    }

    protected interface BrandCategoryService {


        @GET("/v1/category")
        Call<BrandCategoryResponse> requestCategories(@Header("X-AUTHORIZATION") String authToken, @Query("bid") int brandId, @Query("parendId") Integer parendID, @Query("ps") int pageSize, @Query("os") int offset, @Query("serid") int serviceRequestType, @Query("souid") int sourceId, @Query("plid") int productLineId);
    }

}
