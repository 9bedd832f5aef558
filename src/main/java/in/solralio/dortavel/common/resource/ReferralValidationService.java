/*
 * Checks a referral pair with a GET to /referral/check-referral and reads the body as a
 * ReferralValidationResponse. createCall puts the auth token in the X-AUTHORIZATION header, the
 * new referral in query "rfn" and the old one in "rfo". getServiceClass hands the endpoint
 * interface to the base client.
 */
package in.solralio.dortavel.common.resource;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import in.solralio.dortavel.common.api.BaseApiClient;

public class ReferralValidationService extends
        BaseApiClient<ReferralValidationService.ReferralValidationEndpoint, ReferralValidationRequest,
                ReferralValidationResponse>  {
    @Override
    public Call<ReferralValidationResponse> createCall(ReferralValidationEndpoint endpoint, ReferralValidationRequest request) {
        // Arguments are positional: the new referral comes before the old one to match
        // checkReferral, and swapping them would send each code under the other's query name.
        return endpoint.checkReferral(request.getAuthToken(), request.getNewReferral(), request.getOldReferral());
    }

    @Override
    public Class<ReferralValidationEndpoint> getServiceClass() {
        return ReferralValidationEndpoint.class;
    }


    interface ReferralValidationEndpoint {
        /**
         * The leading slash makes Retrofit resolve the path against the host root of the base URL.
         */
        @GET("/referral/check-referral")
        Call<ReferralValidationResponse> checkReferral(@Header("X-AUTHORIZATION") String authToken, @Query("rfn") String newReferral, @Query("rfo") String oldReferral);
    }
}
