package in.solralio.dortavel.payment.api.request;

/**
 * Asks for the OTP of a payout-account request to be given by a phone call.
 */
public class PaymentOtpOnCallRequest extends PaymentBaseRequest {

    private final String requestId;
    private final String mobileNumber;

    public PaymentOtpOnCallRequest(String requestId, String mobileNumber) {
        this.requestId = requestId;
        this.mobileNumber = mobileNumber;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    @Override
    public boolean isValid(String token) {
        return true;
    }
}
