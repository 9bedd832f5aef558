/*
 * Builds the authenticated Retrofit GET call for the full product line list. createCall maps a
 * ProductLineRequest's token, version, source id and service request type onto the
 * "X-AUTHORIZATION" header and the "_v", "souid" and "serid" query parameters, and getServiceClass
 * names the interface that createCall is given.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.api;

import in.solralio.dortavel.appmodule.resource.product_lines.request.ProductLineRequest;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLineList;
import in.solralio.dortavel.common.api.BaseAuthApi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ProductLineListApi extends BaseAuthApi<ProductLineListApi.ProductLineListService, ProductLineRequest, ProductLineList> {
    interface ProductLineListService {
        @GET("/v1/product-lines-all")
        Call<ProductLineList> fetchProductLines(
                @Header("X-AUTHORIZATION") String token,
                @Query("_v") int version,
                @Query("souid") int scrId,
                @Query("serid") int serId
        );
    }

    @Override
    public Call<ProductLineList> createCall(ProductLineListService service, ProductLineRequest request) {
        // Argument order is positional and every query value is an int, so swapping two getters
        // compiles but sends wrong values.
        return service.fetchProductLines(
                request.getAuthToken(),
                request.getVersion(),
                request.getSourceId(),
                request.getServiceRequestType()
        );
    }

    @Override
    public Class<ProductLineListService> getServiceClass() {
        return ProductLineListService.class;
    }

}
