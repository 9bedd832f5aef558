/*
 * Fetches the footer banner list with a GET whose only input is the request's auth token, sent as
 * the X-AUTHORIZATION header, and parses the reply into BannerListResponse.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.api;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;
import in.solralio.dortavel.appmodule.resource.featured_products.request.BannerRequest;
import in.solralio.dortavel.appmodule.resource.featured_products.response.BannerListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class BannerApi extends AMBaseApiCall<BannerApi.BannerService, BannerRequest, BannerListResponse> {

    @Override
    public Call<BannerListResponse> createCall(BannerService service, BannerRequest request) {
        // BannerRequest adds no fields, so the token is all that reaches the service.
        return service.fetchBanners(request.getAuthToken());
    }

    @Override
    public Class<BannerService> getServiceClass() {
        return BannerService.class;
    }

    protected interface BannerService {
        /**
         * The path starts with a slash, so Retrofit resolves it from the host root of the base
         * URL.
         */
        @GET("/banners-footer")
        Call<BannerListResponse> fetchBanners(@Header("X-AUTHORIZATION") String pAuthToken);
    }
}
