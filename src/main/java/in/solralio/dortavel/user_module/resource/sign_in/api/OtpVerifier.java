/*
 * Verifies an OTP by turning the request's UserAuthData into JSON and posting that whole text as
 * the single form field uvd to /otp-v2/authenticate. The JSON keys are the @SerializedName values
 * declared on UserAuthData, such as mo, otp and otid, rather than the Java field names.
 */
package in.solralio.dortavel.user_module.resource.sign_in.api;

import com.google.gson.Gson;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.sign_in.request.OtpVerificationRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.OtpVerificationResponse;
import in.solralio.dortavel.util.AppUtils;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class OtpVerifier extends UMBaseApiCall<
        OtpVerifier.OtpVerificationService, OtpVerificationRequest, OtpVerificationResponse> {

    @Override
    public Call<OtpVerificationResponse> createCall(OtpVerificationService apiService,
                                                 OtpVerificationRequest request) {
        // The Gson comes from the base class's createGsonBuilder, so that builder's settings
        // decide how fields, including null ones, are written.
        Gson gson = createGsonBuilder().create();
        AppUtils.logVerbose(gson.toJson(request.getVerificationData()));
        // Gson reads fields directly, so a deviceId set through setDeviceId reaches the server
        // here as did, even though it does not survive a parcel round trip.
        return apiService.verifyOtp(request.getAuthToken(), gson.toJson(request.getVerificationData()));
    }

    @Override
    public Class<OtpVerificationService> getServiceClass() {
        return OtpVerificationService.class;
    }


    interface OtpVerificationService {
        @FormUrlEncoded
        @POST("/otp-v2/authenticate")
        Call<OtpVerificationResponse> verifyOtp(@Header("X-AUTHORIZATION") String authToken,
                 @Field("uvd") String verificationData);
    }
}
