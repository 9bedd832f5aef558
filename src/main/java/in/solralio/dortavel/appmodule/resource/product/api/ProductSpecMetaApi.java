/*
 * Requests product specification metadata for one product line with a Retrofit GET. createCall
 * passes the auth token as the X-AUTHORIZATION header and the service request type, source id and
 * product line id as the serid, souid and plid query parameters, while getServiceClass supplies
 * the nested interface to BaseAuthApi.
 */
package in.solralio.dortavel.appmodule.resource.product.api;

import in.solralio.dortavel.appmodule.resource.product.request.ProductSpecMetaRequest;
import in.solralio.dortavel.appmodule.resource.product.response.ProductSpecMetaResponse;
import in.solralio.dortavel.common.api.BaseAuthApi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ProductSpecMetaApi extends BaseAuthApi<ProductSpecMetaApi.ProductSpecMetaService, ProductSpecMetaRequest, ProductSpecMetaResponse> {

    @Override
    public Call<ProductSpecMetaResponse> createCall(ProductSpecMetaService service, ProductSpecMetaRequest apiRequest) {
        // getProductLineId returns an Integer that is unboxed to int here, so a null product line
        // id throws NullPointerException at this call.
        return service.getProductSpecMeta(apiRequest.getAuthToken(), apiRequest.getServiceRequestType(), apiRequest.getSourceId(), apiRequest.getProductLineId());
    }

    @Override
    public Class getServiceClass() {
        return ProductSpecMetaService.class;
    }

    protected interface ProductSpecMetaService {
        @GET("/v1/product-specs-meta")
        Call<ProductSpecMetaResponse> getProductSpecMeta(@Header("X-AUTHORIZATION") String authToken, @Query("serid") int serviceRequestType, @Query("souid") int sourceId, @Query("plid") int productLineId);
    }

}
