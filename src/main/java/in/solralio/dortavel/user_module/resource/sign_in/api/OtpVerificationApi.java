/*
 * Checks an OTP the user entered by posting it to the OTP authenticate endpoint along with the
 * mobile number, service name and version, request id and device id. createCall copies each value
 * from an OtpVerificationJRequest into a form field. requiresAuth is overridden to false, but any
 * auth token on the request is still sent as the X-AUTHORIZATION header.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.OtpVerificationJRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.OtpVerificationJResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class OtpVerificationApi extends CustomerRequest<OtpVerificationApi.OtpVerificationService, OtpVerificationJRequest, OtpVerificationJResponse> {
    @Override
    public Class<OtpVerificationService> getServiceClass() {
        return OtpVerificationService.class;
    }

    @Override
    public Call<OtpVerificationJResponse> createCall(OtpVerificationService service, OtpVerificationJRequest request) {
        // The otp goes as typed, leading zeros included: 0421 is sent as otp=0421. The arguments
        // are all Strings, so swapping two of them still compiles.
        return service.authenticateOtp(request.getAuthToken(), request.getMobileNumber(), request.getServiceName(), request.getServiceVersion(), request.getRequestId(), request.getOtp(), request.getDeviceId());
    }

    @Override
    protected boolean requiresAuth() {
        return false;
    }

    protected interface OtpVerificationService {
        @FormUrlEncoded
        @POST("/v1/auth/otp/authenticate")
        Call<OtpVerificationJResponse> authenticateOtp(@Header("X-AUTHORIZATION") String authToken,
                                                       @Field("mn") String mobileNumber,
                                                       @Field("sern") String serviceName,
                                                       @Field("serv") String sernVersion,
                                                       @Field("rid") String requestId,
                                                       @Field("otp") String otp,
                                                       @Field("deviceId") String deviceId);
    }
}
