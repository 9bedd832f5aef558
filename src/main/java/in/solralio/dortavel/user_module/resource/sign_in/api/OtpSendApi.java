/*
 * Asks the server to send an OTP to a mobile number, posting the number, service name, service
 * version, cp and notification type as the form fields mn, sern, serv, cp and nt. It overrides
 * requiresAuth to false, yet it still forwards whatever auth token the request holds in the
 * X-AUTHORIZATION header.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.sign_in.request.OtpJRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.OtpJResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class OtpSendApi extends CustomerRequest<OtpSendApi.OtpSendService, OtpJRequest, OtpJResponse> {

    @Override
    public Class<OtpSendService> getServiceClass() {
        return OtpSendService.class;
    }

    @Override
    public Call<OtpJResponse> createCall(OtpSendService service, OtpJRequest request) {
        // The six String arguments are passed by position, so their order must follow the
        // interface exactly. Retrofit leaves any null value out of the form body.
        return service.sendOtp(request.getAuthToken(), request.getMobileNumber(), request.getServiceName(), request.getServiceVersion(), request.getCp(), request.getNotificationType());
    }

    @Override
    protected boolean requiresAuth() {
        return false;
    }

    protected interface OtpSendService {

        @FormUrlEncoded
        @POST("/v1/auth/otp/send")
        Call<OtpJResponse> sendOtp(@Header("X-AUTHORIZATION") String authToken,
                                   @Field("mn") String mobileNumber,
                                   @Field("sern") String serviceName,
                                   @Field("serv") String sernVersion,
                                   @Field("cp") String cp,
                                   @Field("nt") String ntyptName);
    }
}
