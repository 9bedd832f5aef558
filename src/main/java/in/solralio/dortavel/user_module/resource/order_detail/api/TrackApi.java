/*
 * Sends a POST to a tracking address taken from a TrackRequest. Because the service method pairs
 * an empty @POST with @Url, the address given at call time becomes the request URL. It extends
 * BaseApi rather than CustomerRequest, and no auth header is set here.
 */
package in.solralio.dortavel.user_module.resource.order_detail.api;

import in.solralio.dortavel.common.api.BaseApi;
import in.solralio.dortavel.user_module.resource.order_detail.request.TrackRequest;
import in.solralio.dortavel.user_module.resource.order_detail.response.TrackResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class TrackApi extends BaseApi<TrackApi.TrackService, TrackRequest, TrackResponse> {
    @Override
    public Call<TrackResponse> createCall(TrackService service, TrackRequest request) {
        return service.track(request.getTrackUrl());
    }

    @Override
    public Class<TrackService> getServiceClass() {
        return TrackService.class;
    }

    interface TrackService {

        @POST()
        public Call<TrackResponse> track(
                @Url String url
        );
    }
}
