/*
 * Sends a DeepLinkRequest as a form-encoded POST to /deep-link and reads the body as a
 * DeepLinkResponse. createCall puts the request's auth token in the X-AUTHORIZATION header and the
 * URL in form field "url". getServiceClass hands the endpoint interface to the base client.
 */
package in.solralio.dortavel.common.resource;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import in.solralio.dortavel.common.api.BaseApiClient;

public class DeepLinkService extends BaseApiClient<DeepLinkService.DeepLinkEndpoint,
        DeepLinkRequest, DeepLinkResponse> {
    @Override
    public Call<DeepLinkResponse> createCall(DeepLinkEndpoint endpoint, DeepLinkRequest request) {
        return endpoint.postDeepLink(request.getAuthToken(), request.getDeepLinkUrl());
    }

    @Override
    public Class<DeepLinkEndpoint> getServiceClass() {
        return DeepLinkEndpoint.class;
    }


    /**
     * The leading slash in "/deep-link" makes Retrofit resolve it against the host root of the
     * base URL, dropping any path the base URL has.
     */
    interface DeepLinkEndpoint {
        @FormUrlEncoded
        @POST("/deep-link")
        Call<DeepLinkResponse> postDeepLink(@Header("X-AUTHORIZATION") String authToken, @Field("url") String deepLinkUrl);

    }
}
