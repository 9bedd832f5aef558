/*
 * Fetches the refer-and-earn data with a single GET request through Retrofit. getServiceClass
 * names the Retrofit interface for CustomerRequest to build. createCall turns a
 * ReferAndEarnRequest into the call and sends only its auth token, in the X-AUTHORIZATION header.
 */
package in.solralio.dortavel.user_module.refer_and_earn.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.refer_and_earn.request.ReferAndEarnRequest;
import in.solralio.dortavel.user_module.refer_and_earn.response.ReferAndEarnResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class ReferAndEarnApiClient extends CustomerRequest<ReferAndEarnApiClient.ReferAndEarnApi, ReferAndEarnRequest, ReferAndEarnResponse> {

    @Override
    public Call<ReferAndEarnResponse> createCall(final ReferAndEarnApi service, final ReferAndEarnRequest request) {
        return service.fetchReferEarn(request.getAuthToken());
    }

    @Override
    public Class<ReferAndEarnApi> getServiceClass() {
        return ReferAndEarnApi.class;
    }

    interface ReferAndEarnApi {

        @GET("/v1/refer-earn")
        Call<ReferAndEarnResponse> fetchReferEarn(@Header("X-AUTHORIZATION") final String authToken);

    }
}
