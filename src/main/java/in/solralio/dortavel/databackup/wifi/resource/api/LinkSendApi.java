/*
 * Describes one authenticated Retrofit request that shares a link with a mobile number. It is a
 * GET to /share that carries the auth token as a header and the number as a query parameter.
 */
package in.solralio.dortavel.databackup.wifi.resource.api;

import in.solralio.dortavel.databackup.api.base.DBAuthApi;
import in.solralio.dortavel.databackup.wifi.resource.request.LinkSendRequest;
import in.solralio.dortavel.databackup.wifi.resource.response.LinkSendResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class LinkSendApi extends DBAuthApi<LinkSendApi.LinkSendService, LinkSendRequest, LinkSendResponse> {

    @Override
    public Call<LinkSendResponse> createCall(LinkSendService service, LinkSendRequest request) {
        // Maps the request's auth token and mobile number onto the service method. The call is
        // only built here and is not executed.
        return service.shareLink(request.getAuthToken(), request.getMobileNumber());
    }

    @Override
    public Class<LinkSendService> getServiceClass() {
        return LinkSendService.class;
    }

    public  interface LinkSendService {
        @GET("/share")
        Call<LinkSendResponse> shareLink(@Header("X-AUTHORIZATION") String authToken,
                                         @Query("mob") String moNumber);
    }
}
