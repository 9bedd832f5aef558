/*
 * Turns an OtpVerificationRequestV2 into a Retrofit form POST to the verify path. getServiceClass
 * names the service interface, and createCall copies the request's values into that call.
 * OtpFragment supplies the request and reads the response status.
 */
package in.solralio.dortavel.common.otp.api.a;

import in.solralio.dortavel.common.otp.api.request.OtpVerificationRequestV2;
import in.solralio.dortavel.common.otp.api.response.OtpVerificationResponseV2;
import in.solralio.dortavel.user_module.common.UMBaseApiCall;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class VerifyOtpApi extends UMBaseApiCall<VerifyOtpApi.VerifyOtpService, OtpVerificationRequestV2, OtpVerificationResponseV2> {

    @Override
    public Call<OtpVerificationResponseV2> createCall(final VerifyOtpService verifyOtpService,
                                                      final OtpVerificationRequestV2 otpVerificationRequest) {
        // The token goes in the X-AUTHORIZATION header. The account id, request id, code and
        // number become form fields aid, rid, otp and mn, passed in the same order as the service
        // parameters.
        return verifyOtpService.verifyOtp(otpVerificationRequest.getAuthToken(),
                otpVerificationRequest.getAccountId(), otpVerificationRequest.getRequestId(),
                otpVerificationRequest.getOtp(),
                otpVerificationRequest.getMobileNo());
    }

    @Override
    public Class<VerifyOtpService> getServiceClass() {
        return VerifyOtpService.class;
    }

    interface VerifyOtpService {
        /**
         * The path string is sent exactly as written, so it must match the server route character
         * for character.
         */
        @POST("/payment-account/verfiy-otp")
        @FormUrlEncoded
        Call<OtpVerificationResponseV2> verifyOtp(@Header("X-AUTHORIZATION") String authorizationHeader,
                                                  @Field("aid") String accountId,
                                                  @Field("rid") String requestId, @Field("otp") String otp
                , @Field("mn") String mobileNo);
    }
}
