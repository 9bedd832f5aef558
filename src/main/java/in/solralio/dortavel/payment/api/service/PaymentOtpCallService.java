/*
 * Posts the mobile number and request id as URL-encoded form fields mn and rid to
 * /payment-account/resend-otp-call, with the request's auth token in the X-AUTHORIZATION header.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.PaymentOtpOnCallRequest;
import in.solralio.dortavel.payment.api.response.PaymentOtpOnCallResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class PaymentOtpCallService extends PaymentBaseService<PaymentOtpCallService.PaymentOtpCallApi, PaymentOtpOnCallRequest,
        PaymentOtpOnCallResponse> {
    @Override
    public Call<PaymentOtpOnCallResponse> createCall(PaymentOtpCallApi serviceApi, PaymentOtpOnCallRequest request) {
        return serviceApi.requestOtpCall(request.getAuthToken(), request.getMobileNumber(), request.getRequestId());
    }

    @Override
    public Class<PaymentOtpCallApi> getServiceClass() {
        return PaymentOtpCallApi.class;
    }

    interface PaymentOtpCallApi {
        /**
         * FormUrlEncoded is needed because Retrofit rejects Field parameters without it; this path
         * also lacks the /v1 prefix the other payment paths use.
         */
        @FormUrlEncoded
        @POST("/payment-account/resend-otp-call")
        Call<PaymentOtpOnCallResponse> requestOtpCall(@Header("X-AUTHORIZATION") String authToken,
                                                      @Field("mn") String mobileNumber,
                                                      @Field("rid") String requestId);
    }
}
