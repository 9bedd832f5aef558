/*
 * Retrofit binding for the full product line list. createCall copies the auth token, version and
 * service request type from a ProductLineRequest into a GET on /product-lines/all, and
 * getServiceClass hands the base class the interface to build.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.api;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;
import in.solralio.dortavel.appmodule.resource.product_lines.request.ProductLineRequest;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLineList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ProductLineApi extends AMBaseApiCall<ProductLineApi.ProductLineService, ProductLineRequest, ProductLineList> {

    @Override
    public Class<ProductLineService> getServiceClass() {
        return ProductLineService.class;
    }

    @Override
    public Call<ProductLineList> createCall(ProductLineService service, ProductLineRequest params) {
        return service.fetchProductLines(params.getAuthToken(), params.getVersion(), params.getServiceRequestType());
    }

    /**
     * The interface is package-private; Retrofit builds its implementation from the Class returned
     * by getServiceClass. The version travels as the _v query parameter and the request type as
     * srt.
     */
    interface ProductLineService {
        @GET(value = "/product-lines/all")
        Call<ProductLineList> fetchProductLines(@Header("X-AUTHORIZATION") String authorization,
                                                @Query("_v") int version,
                                                @Query("srt") int srt);
    }

}
