package in.solralio.dortavel.common.otp.api.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

/**
 * Answer to an OTP check; same short wire keys as {@link OtpResponsev2} (sm, sc, rid).
 */
public class OtpVerificationResponseV2 extends UMBaseResponse<OtpVerificationResponseV2> {
    @SerializedName("sm")
    private String statusMessage;
    @SerializedName("sc")
    private int status;
    @SerializedName("rid")
    private String requestId;

    public String getStatusMessage() {
        return statusMessage;
    }

    public int getStatus() {
        return status;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public boolean isValid(final String authToken, boolean isAdminToken) {
        return true;
    }
}
