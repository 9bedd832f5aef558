/*
 * Retrofit call adapter for fetching one product. createCall copies the token, product id and
 * service request type from a ProductRequest into the annotated endpoint, and getServiceClass
 * returns that endpoint interface.
 */
package in.solralio.dortavel.appmodule.resource.product.api;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;
import in.solralio.dortavel.appmodule.resource.product.request.ProductRequest;
import in.solralio.dortavel.appmodule.resource.product.response.ProductResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ProductApi extends AMBaseApiCall<ProductApi.ProductEndpoint, ProductRequest, ProductResponse> {

    @Override
    public Call<ProductResponse> createCall(ProductEndpoint productEndpoint, ProductRequest productRequest) {
        return productEndpoint.fetchProduct(productRequest.getAuthToken(), productRequest.getProductId(), productRequest.getServiceRequestType());
    }

    @Override
    public Class<ProductApi.ProductEndpoint> getServiceClass() {
        return ProductApi.ProductEndpoint.class;
    }

    protected interface ProductEndpoint {

        /**
         * The leading slash resolves against the base URL's host and drops any path on the base
         * URL; id "42" with type 3 gives GET /product?id=42&srt=3.
         */
        @GET("/product")
        Call<ProductResponse> fetchProduct(@Header("X-AUTHORIZATION") String token, @Query("id") String productId, @Query("srt") int servicRequestType);

    }
}
