/*
 * Builds OTP verification calls the same way: createCall turns an OtpVerificationRequestV2 into a
 * POST to the verify endpoint, with the request's auth token as a header, and getServiceClass
 * supplies the Retrofit interface.
 */
package in.solralio.dortavel.common.otp.api.service;

import in.solralio.dortavel.common.otp.api.request.OtpVerificationRequestV2;
import in.solralio.dortavel.common.otp.api.response.OtpVerificationResponseV2;
import in.solralio.dortavel.user_module.common.CustomerRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class OtpVerifyService extends CustomerRequest<OtpVerifyService.OtpVerifyApi, OtpVerificationRequestV2, OtpVerificationResponseV2> {

    @Override
    public Call<OtpVerificationResponseV2> createCall(OtpVerifyApi service, OtpVerificationRequestV2 request) {
        // The token is carried twice, once as the X-AUTHORIZATION header and once inside the
        // request object sent as the body.
        return service.verifyOtp(request.getAuthToken(), request);
    }

    @Override
    public Class<OtpVerifyApi> getServiceClass() {
        // This class matches the first type argument of CustomerRequest, which is the service type
        // that createCall receives.
        return OtpVerifyApi.class;
    }

    /* retrofit service used for creation of request */
    interface OtpVerifyApi {

        @POST("/v1/payment/verify-otp")
        Call<OtpVerificationResponseV2> verifyOtp(@Header("X-AUTHORIZATION") String authToken, @Body OtpVerificationRequestV2 request);
    }
}
