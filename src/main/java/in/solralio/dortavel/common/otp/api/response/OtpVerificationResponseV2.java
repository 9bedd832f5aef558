package in.solralio.dortavel.common.otp.api.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

/**
 * Answer of a payout account's OTP check: status 1 when the code was right, else a message.
 */
public class OtpVerificationResponseV2 extends UMBaseResponse<OtpVerificationResponseV2> {

    @SerializedName("sm")
    private String statusMessage;

    @SerializedName("sc")
    private int status;

    public String getStatusMessage() {
        return statusMessage;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public boolean isValid(final String authToken, boolean isAdminToken) {
        return true;
    }
}
