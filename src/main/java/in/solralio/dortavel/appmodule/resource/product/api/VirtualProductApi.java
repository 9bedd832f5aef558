/*
 * Retrofit call adapter that posts a virtual product. createCall logs the product line id and
 * summary, then sends them with the token and service request type as a form-encoded body.
 */
package in.solralio.dortavel.appmodule.resource.product.api;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;
import in.solralio.dortavel.appmodule.resource.product.request.VirtualProductRequest;
import in.solralio.dortavel.appmodule.resource.product.response.VirtualProductResponse;
import in.solralio.dortavel.util.AppUtils;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class VirtualProductApi extends AMBaseApiCall<VirtualProductApi.VirtualProductEndpoint, VirtualProductRequest, VirtualProductResponse> {

    @Override
    public Call<VirtualProductResponse> createCall(VirtualProductEndpoint virtualProductEndpoint, VirtualProductRequest request) {
        // The log line is written before the call is built, so it appears even if the call is
        // never executed.
        AppUtils.logVerbose("plid : "+request.getProductLineId()+", sum :  "+request.getSummary());
        return virtualProductEndpoint.postVirtualProduct(request.getAuthToken(), request.getProductLineId(), request.getSummary(), request.getServiceRequestType());
    }

    @Override
    public Class<VirtualProductEndpoint> getServiceClass() {
        return VirtualProductEndpoint.class;
    }

    protected interface VirtualProductEndpoint{

        /**
         * The fields are URL-encoded into the body, so plid 5, summary "ok" and srt 2 give
         * plid=5&sum=ok&srt=2. Retrofit leaves out a field whose value is null, such as a null
         * summary.
         */
        @FormUrlEncoded
        @POST("/virtual-product")
        Call<VirtualProductResponse> postVirtualProduct(@Header("X-AUTHORIZATION") String token, @Field("plid") int productLineId, @Field("sum") String summary, @Field("srt") int serviceRequestType);
    }
}
