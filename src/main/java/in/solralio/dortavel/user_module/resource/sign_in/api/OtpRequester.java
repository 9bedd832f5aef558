/*
 * Requests an OTP for a mobile number with a form-encoded POST to /otp-v2. The number is sent as
 * mo, the request id as rid, and the auth token in the X-AUTHORIZATION header.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.sign_in.request.OtpRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.OtpResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class OtpRequester extends UMBaseApiCall<OtpRequester.OtpService, OtpRequest, OtpResponse> {


    @Override
    public Call<OtpResponse> createCall(OtpService apiService, OtpRequest request) {
        // requestId is a primitive long, so rid is always sent, for example as 0 if no id was
        // chosen. Retrofit leaves out a @Field whose value is null, so a null number drops mo
        // altogether.
        return apiService.requestOtp(request.getAuthToken(), request.getMobNo(), request.getRequestId());
    }

    @Override
    public Class<OtpService> getServiceClass() {
        return OtpService.class;
    }

    interface OtpService {
        @FormUrlEncoded
        @POST("/otp-v2")
        Call<OtpResponse> requestOtp(@Header("X-AUTHORIZATION") String authToken,
                @Field("mo") String mobileNo,
                @Field("rid") long requestId);
    }

}
