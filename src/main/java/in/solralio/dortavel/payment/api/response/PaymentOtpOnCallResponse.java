/*
 * Holds the result of asking for an OTP by phone call: an integer status from "sc", a request id
 * from "rid" and a status message from "sm", all read by Gson; isValid accepts any instance.
 */
package in.solralio.dortavel.payment.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The response for a request to be sent for an OTP call.
 *
 * @see in.solralio.dortavel.payment.api.service.PaymentOtpOnCallApi
 */
public class PaymentOtpOnCallResponse extends PaymentBaseResponse<PaymentOtpOnCallResponse> {

    @SerializedName("sc")
    private int status;

    @SerializedName("rid")
    private String requestId;

    @SerializedName("sm")
    private String statusMessage;

    public int getStatus() {
        return status;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public boolean isValid(String authToken, boolean isOtpVerified) {
        return true;
    }
}
