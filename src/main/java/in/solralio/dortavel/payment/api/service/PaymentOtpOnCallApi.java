/*
 * Builds the Retrofit form POST that asks the server to deliver an OTP by phone call. It takes the
 * auth token, mobile number and request id from a PaymentOtpOnCallRequest and parses the reply
 * into a PaymentOtpOnCallResponse.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.PaymentOtpOnCallRequest;
import in.solralio.dortavel.payment.api.response.PaymentOtpOnCallResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Executes the resend OTP via call request for a {@link PaymentOtpOnCallRequest} and returns a
 * {@link PaymentOtpOnCallResponse}.
 */
public class PaymentOtpOnCallApi extends BasePaymentApi<PaymentOtpOnCallApi.PaymentOtpOnCallService, PaymentOtpOnCallRequest, PaymentOtpOnCallResponse> {
    @Override
    public Call<PaymentOtpOnCallResponse> createCall(PaymentOtpOnCallService service, PaymentOtpOnCallRequest request) {
        // Sends the mobile number as form field "mn" and the request id as "rid"; Retrofit drops a
        // field whose value is null, so an absent request id leaves only "mn" in the body.
        return service.requestOtpCall(request.getAuthToken(), request.getMobileNumber(), request.getRequestId());
    }

    @Override
    public Class<PaymentOtpOnCallService> getServiceClass() {
        return PaymentOtpOnCallService.class;
    }

    interface PaymentOtpOnCallService {

        /**
         * Api to request for an OTP call
         */
        @FormUrlEncoded
        @POST("/payment-account/resend-otp-call")
        Call<PaymentOtpOnCallResponse> requestOtpCall(@Header("X-AUTHORIZATION") String authToken, @Field("mn") String mobileNumber, @Field("rid") String requestId);
    }
}
