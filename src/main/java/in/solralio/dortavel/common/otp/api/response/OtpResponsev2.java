/*
 * Gson maps the resend response's short JSON keys into this object, and OtpFragment reads its
 * status, message and new request id.
 */
package in.solralio.dortavel.common.otp.api.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class OtpResponsev2 extends UMBaseResponse<OtpResponsev2> {
    @SerializedName("sm")
    private String statusMessage;
    /**
     * OtpFragment treats 0 as failure and any other value as a code sent.
     */
    @SerializedName("sc")
    private int status;
    /**
     * On success this id replaces the stored request id.
     */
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
