/*
 * Fetches one product by id with an authenticated Retrofit GET: createCall spreads a
 * ProductByIdRequest over the nested interface's path, header and query parameters, and
 * getServiceClass supplies that interface to the BaseAuthApi base.
 */
package in.solralio.dortavel.appmodule.resource.product.api;

import in.solralio.dortavel.appmodule.resource.product.request.ProductByIdRequest;
import in.solralio.dortavel.appmodule.resource.product.response.ProductByIdResponse;
import in.solralio.dortavel.common.api.BaseAuthApi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class ProductByIdApi extends BaseAuthApi<ProductByIdApi.ProductByIdService, ProductByIdRequest, ProductByIdResponse> {

    @Override
    public Call<ProductByIdResponse> createCall(ProductByIdService service, ProductByIdRequest apiRequest) {
        // For example, product id 42 yields GET /v1/product/42 with serid and souid appended as
        // query parameters and the token sent in X-AUTHORIZATION.
        return service.getProductById(apiRequest.getProductId(), apiRequest.getAuthToken(), apiRequest.getServiceRequestType(), apiRequest.getSourceId());
    }

    @Override
    public Class<ProductByIdService> getServiceClass() {
        return ProductByIdService.class;
    }

    protected interface ProductByIdService {
        @GET("/v1/product/{productId}")
        Call<ProductByIdResponse> getProductById(@Path("productId") String productId, @Header("X-AUTHORIZATION") String authToken, @Query("serid") int serviceRequestType, @Query("souid") int sourceId);
    }

}
