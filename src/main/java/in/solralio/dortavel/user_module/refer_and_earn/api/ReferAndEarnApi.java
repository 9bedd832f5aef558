/*
 * Fetches the refer-and-earn data through a Retrofit GET to /refer-earn under UMBaseApiCall.
 * createCall gets a service of the type that getServiceClass names. It passes only the request's
 * auth token, which is sent as the X-AUTHORIZATION header, and the reply parses into
 * ReferAndEarnResponse.
 */
package in.solralio.dortavel.user_module.refer_and_earn.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.refer_and_earn.request.ReferAndEarnRequest;
import in.solralio.dortavel.user_module.refer_and_earn.response.ReferAndEarnResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class ReferAndEarnApi extends UMBaseApiCall<ReferAndEarnApi.ReferAndEarnService,ReferAndEarnRequest,ReferAndEarnResponse> {

    @Override
    public Call<ReferAndEarnResponse> createCall(ReferAndEarnService service, ReferAndEarnRequest request) {

        return service.fetchReferEarn(request.getAuthToken());
    }

    @Override
    public Class<ReferAndEarnService> getServiceClass() {
        return ReferAndEarnService.class;
    }

    interface ReferAndEarnService{
        /**
         * A leading slash makes Retrofit resolve the path from the host root.
         */
        @GET("/refer-earn")
        Call<ReferAndEarnResponse> fetchReferEarn(@Header("X-AUTHORIZATION") String authToken);
    }

}
