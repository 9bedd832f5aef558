/*
 * Posts a product search template query and returns a product list. createCall puts the request's
 * auth token in the X-AUTHORIZATION header, its key in the key query parameter and its variant
 * request body as the POST body, while getServiceClass supplies the nested Retrofit interface to
 * the BaseAuthApi base.
 */
package in.solralio.dortavel.appmodule.resource.product.api;

import in.solralio.dortavel.appmodule.resource.product.ProductSearchBody;
import in.solralio.dortavel.appmodule.resource.product.response.ProductListResponse;
import in.solralio.dortavel.appmodule.resource.search.SearchTemplateRequest;
import in.solralio.dortavel.common.api.BaseAuthApi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ProductSearchTemplateApi extends BaseAuthApi<ProductSearchTemplateApi.ProductSearchTemplateService, SearchTemplateRequest, ProductListResponse> {

    @Override
    public Call<ProductListResponse> createCall(ProductSearchTemplateService service, SearchTemplateRequest apiRequest) {
        // The body is a ProductSearchBody, so it is serialized with its parid, os and ps keys.
        return service.searchTemplate(apiRequest.getAuthToken(), apiRequest.getKey(), apiRequest.getVariantRequestBody());
    }

    @Override
    public Class<ProductSearchTemplateService> getServiceClass() {
        return ProductSearchTemplateService.class;
    }

    protected interface ProductSearchTemplateService {
        @POST("/v1/product-search-template")
        Call<ProductListResponse> searchTemplate(@Header("X-AUTHORIZATION") String authToken, @Query("key") String key, @Body ProductSearchBody productSearchBody);
    }

}
