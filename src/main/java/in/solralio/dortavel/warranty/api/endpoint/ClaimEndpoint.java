/*
 * Builds the claim submission: a form-encoded POST to /warranty/claim. It sends the auth token as
 * the X-AUTHORIZATION header, the device id as field id, and the selected issues as field sil.
 * createCall turns the issue list into one JSON string before sending.
 */
package in.solralio.dortavel.warranty.api.endpoint;

import com.google.gson.Gson;

import in.solralio.dortavel.warranty.api.request.WarrantyClaimRequest;
import in.solralio.dortavel.warranty.api.response.WarrantyClaimResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class ClaimEndpoint extends BaseWarrantyEndpoint<ClaimEndpoint.ClaimService, WarrantyClaimRequest, WarrantyClaimResponse> {

    protected interface ClaimService {
        @FormUrlEncoded
        @POST("/warranty/claim")
        Call<WarrantyClaimResponse> submitClaim(@Header("X-AUTHORIZATION") String token, @Field("id") int deviceId,
                                                @Field("sil") String selectedIssues);
    }

    @Override
    public Call<WarrantyClaimResponse> createCall(ClaimService retrofitInterface,
                                                  WarrantyClaimRequest warrantyClaimRequest) {
        // Gson turns the list into a JSON array string; for the keys a and b, sil is sent as
        // ["a","b"].
        return retrofitInterface.submitClaim(warrantyClaimRequest.getAuthToken(),
                warrantyClaimRequest.getDeviceIdId(),
                new Gson().toJson(warrantyClaimRequest.getSelectedIssueList()));
    }

    @Override
    public Class<ClaimService> getServiceClass() {
        return ClaimService.class;
    }
}
