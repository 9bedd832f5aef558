/*
 * Turns an OtpRequestV2 into a Retrofit form POST to /payment-account/resend-otp. getServiceClass
 * names the interface to build, and createCall fills in the header and fields from the request.
 */
package in.solralio.dortavel.common.otp.api.a;

import in.solralio.dortavel.common.otp.api.request.OtpRequestV2;
import in.solralio.dortavel.common.otp.api.response.OtpResponsev2;
import in.solralio.dortavel.user_module.common.UMBaseApiCall;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class ResendOtpApi extends UMBaseApiCall<ResendOtpApi.ResendOtpService, OtpRequestV2, OtpResponsev2> {

    @Override
    public Call<OtpResponsev2> createCall(final ResendOtpService resendOtpService,
                                          final OtpRequestV2 otpRequestV2) {
        // The auth token goes in the X-AUTHORIZATION header, and the number and request id go as
        // form fields mn and rid.
        return resendOtpService.resendOtp(otpRequestV2.getAuthToken(), otpRequestV2.getMobNo(), otpRequestV2.getRequestId());
    }

    @Override
    public Class<ResendOtpService> getServiceClass() {
        return ResendOtpService.class;
    }

    interface ResendOtpService {
        @POST("/payment-account/resend-otp")
        @FormUrlEncoded
        Call<OtpResponsev2> resendOtp(@Header("X-AUTHORIZATION") String authorizationHeader,
                                      @Field("mn") String mobileNo, @Field("rid") String requestId);
    }
}
