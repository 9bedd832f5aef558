/*
 * Posts security answers for verification and gets back a boolean response. The base class drives
 * the request, using getServiceClass for the endpoint interface and createCall to bind the request
 * to it.
 */
package in.solralio.dortavel.antitheft.api.service;

import in.solralio.dortavel.antitheft.api.request.SecurityAnsUpdateRequest;
import in.solralio.dortavel.antitheft.api.response.ApiBooleanResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class SecurityVerifyApi extends AntiTheftBaseApi<SecurityVerifyApi.SecurityVerifyService, SecurityAnsUpdateRequest, ApiBooleanResponse>{

    @Override
    protected Call<ApiBooleanResponse> createCall(SecurityVerifyService securityVerifyService, SecurityAnsUpdateRequest request) {
        // The request's own auth token goes into the X-AUTHORIZATION header, and the whole request
        // is sent as the JSON body.
        return securityVerifyService.postSecurityVerify(request.getAuthToken(), request);
    }

    @Override
    public Class<SecurityVerifyService> getServiceClass() {
        return SecurityVerifyService.class;
    }

    protected interface SecurityVerifyService{

        /**
         * The path begins with a slash, so it is resolved from the host root.
         */
        @POST("/v1/antitheft/app/security/verify")
        Call<ApiBooleanResponse> postSecurityVerify(@Header("X-AUTHORIZATION") String authToken, @Body SecurityAnsUpdateRequest request);
    }
}
