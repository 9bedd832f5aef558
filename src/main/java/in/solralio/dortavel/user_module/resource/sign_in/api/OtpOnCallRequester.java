/*
 * Asks the server, through a form-encoded POST to /otp-v2/call, to deliver an OTP by phone call
 * for an existing OTP transaction. The transaction id from OtpOnCallRequest is sent as the otid
 * field, and the auth token goes in the X-AUTHORIZATION header.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.sign_in.request.OtpOnCallRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.OtpOnCallResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class OtpOnCallRequester extends UMBaseApiCall<
        OtpOnCallRequester.OtpOnCallService, OtpOnCallRequest, OtpOnCallResponse> {


    @Override
    public Call<OtpOnCallResponse> createCall(OtpOnCallService apiService, OtpOnCallRequest request) {
        // The id is passed through unchanged; a null or empty id is rejected only by
        // OtpOnCallRequest.isValid.
        return apiService.requestOtpCall(request.getAuthToken(), request.getTransactionId());
    }

    @Override
    public Class<OtpOnCallService> getServiceClass() {
        return OtpOnCallService.class;
    }

    interface OtpOnCallService {
        @FormUrlEncoded
        @POST("/otp-v2/call")
        Call<OtpOnCallResponse> requestOtpCall(@Header("X-AUTHORIZATION") String authToken,
                @Field("otid") String transactionId);
    }

}
