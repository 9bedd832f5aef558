/*
 * Retrofit call adapter for a paged product list. createCall passes the token, brand and sub-brand
 * ids, page size, offset and service request type from a ProductListRequest to the endpoint below.
 */
package in.solralio.dortavel.appmodule.resource.product.api;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;
import in.solralio.dortavel.appmodule.resource.product.request.ProductListRequest;
import in.solralio.dortavel.appmodule.resource.product.response.ProductListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ProductListApi extends AMBaseApiCall<ProductListApi.ProductListEndpoint, ProductListRequest, ProductListResponse> {

    @Override
    public Call<ProductListResponse> createCall(ProductListApi.ProductListEndpoint productListEndpoint, ProductListRequest request) {
        return productListEndpoint.fetchProductList(request.getAuthToken(), request.getBrandId(), request.getSubBrandId(), request.getPageSize(), request.getOffset(), request.getServiceRequestType());
    }

    @Override
    public Class<ProductListEndpoint> getServiceClass() {
        return ProductListApi.ProductListEndpoint.class;
    }

    protected interface ProductListEndpoint {

        @GET("/product/product-list")
        Call<ProductListResponse> fetchProductList(@Header("X-AUTHORIZATION") String token, @Query("b_id") String brandId, @Query("s_id") String subBrandId, @Query("ps") int pageSize, @Query("os") int offset, @Query("srt") int servicRequestType);
    }
}
