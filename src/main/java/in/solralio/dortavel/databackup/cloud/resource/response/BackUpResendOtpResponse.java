package in.solralio.dortavel.databackup.cloud.resource.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class BackUpResendOtpResponse extends UMBaseResponse<BackUpResendOtpResponse> {
    /**
     * Every parsed body passes validation, so callers read status to tell success.
     */
    @Override
    public boolean isValid(String s, boolean b) {
        return true;
    }

    @SerializedName("s")
    private int status;
    @SerializedName("sm")
    private String statusMessage;
    /**
     * The key is "tid" here, unlike "ra" in the on-call OTP response.
     */
    @SerializedName("tid")
    private String transactionId;

    public String getStatusMessage() {
        return statusMessage;
    }

    public int getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
