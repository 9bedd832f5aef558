/*
 * Sends the user's security answers with a form-encoded POST to /antitheft/security-verify and
 * reads back an ApiBooleanResponse.
 */
package in.solralio.dortavel.antitheft.api.service;

import in.solralio.dortavel.antitheft.api.request.SecurityAnsUpdateRequest;
import in.solralio.dortavel.antitheft.api.response.ApiBooleanResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class SecurityAnswerUpdateApi extends AntiTheftBaseApi<SecurityAnswerUpdateApi.SecurityAnswerUpdateService, SecurityAnsUpdateRequest, ApiBooleanResponse> {

    @Override
    protected Call<ApiBooleanResponse> createCall(SecurityAnswerUpdateService service, SecurityAnsUpdateRequest request) {
        // getAnswerList must already be a single string, since it fills the one form field ad; the
        // device id and X-AUTHORIZATION token go alongside it.
        return service.postSecurityVerify(request.getAuthToken(), request.getDeviceId(), request.getAnswerList());
    }

    @Override
    public Class<SecurityAnswerUpdateService> getServiceClass() {
        return SecurityAnswerUpdateService.class;
    }

    protected interface SecurityAnswerUpdateService {
        @FormUrlEncoded
        @POST("/antitheft/security-verify")
        Call<ApiBooleanResponse> postSecurityVerify(@Header("X-AUTHORIZATION") String token, @Field("di") String deviceId, @Field("ad") String ansData);
    }
}
