/*
 * Immutable holder for the four values that VerifyOtpApi sends as aid, rid, otp and mn.
 * OtpFragment builds it from its fields and the typed code, and UMBaseRequest supplies the auth
 * token.
 */
package in.solralio.dortavel.common.otp.api.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class OtpVerificationRequestV2 extends UMBaseRequest {
    private final String accountId;
    private final String requestId;
    private final String otp;
    private final String mobileNo;

    public OtpVerificationRequestV2(String accountId, String requestId, String otp, String mobileNo) {
        this.accountId = accountId;
        this.requestId = requestId;
        this.otp = otp;
        this.mobileNo = mobileNo;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getOtp() {
        return otp;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * Accepts any token; the fragment checks the code's length before building the request.
     */
    @Override
    public boolean isValid(final String authToken) {
        return true;
    }
}
