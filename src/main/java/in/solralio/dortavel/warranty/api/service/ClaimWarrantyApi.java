/*
 * Implements the warranty claim call on the warranty request base. getServiceClass names the
 * Retrofit interface, and createCall builds a POST to the claim endpoint.
 */
package in.solralio.dortavel.warranty.api.service;

import in.solralio.dortavel.warranty.api.request.WarrantyClaimRequest;
import in.solralio.dortavel.warranty.api.response.WarrantyClaimResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class ClaimWarrantyApi extends WarrantyApiBase<ClaimWarrantyApi.ClaimService, WarrantyClaimRequest, WarrantyClaimResponse> {

    @Override
    public Call<WarrantyClaimResponse> createCall(ClaimService service, WarrantyClaimRequest request) {
        // The whole request object goes as the body, while its token is also sent separately in
        // the X-AUTHORIZATION header.
        return service.submitClaim(request.getAuthToken(), request);
    }

    @Override
    public Class<ClaimService> getServiceClass() {
        return ClaimService.class;
    }

    protected interface ClaimService {
        @POST("/v1/warranty/claim")
        Call<WarrantyClaimResponse> submitClaim(@Header("X-AUTHORIZATION") String aToken, @Body WarrantyClaimRequest request);
    }
}
