/*
 * Builds resend-OTP calls: createCall maps an OtpRequestV2 onto a Retrofit POST, and
 * getServiceClass names the interface that the CustomerRequest base works with.
 */
package in.solralio.dortavel.common.otp.api.service;

import in.solralio.dortavel.common.otp.api.request.OtpRequestV2;
import in.solralio.dortavel.common.otp.api.response.OtpResponsev2;
import in.solralio.dortavel.user_module.common.CustomerRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class OtpRequestService extends CustomerRequest<OtpRequestService.OtpRequestApi, OtpRequestV2, OtpResponsev2> {

    @Override
    public Call<OtpResponsev2> createCall(OtpRequestApi service, OtpRequestV2 otpRequest) {
        // The auth token is read from the request and sent in the X-AUTHORIZATION header, while
        // the whole request object is the body.
        return service.requestOtp(otpRequest.getAuthToken(), otpRequest);
    }

    @Override
    public Class<OtpRequestApi> getServiceClass() {
        return OtpRequestApi.class;
    }


    /* retrofit service used for creation of request */
    interface OtpRequestApi {

        /**
         * With a leading slash, Retrofit resolves this path from the host root and drops any path
         * on the base URL.
         */
        @POST("/v1/payment/resend-otp")
        Call<OtpResponsev2> requestOtp(@Header("X-AUTHORIZATION") String authToken, @Body OtpRequestV2 otpRequest);

    }


}
