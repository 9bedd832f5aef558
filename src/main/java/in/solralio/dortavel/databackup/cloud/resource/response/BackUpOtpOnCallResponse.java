package in.solralio.dortavel.databackup.cloud.resource.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class BackUpOtpOnCallResponse extends UMBaseResponse<BackUpOtpOnCallResponse> {

    @SerializedName("s")
    private int status;
    @SerializedName("sm")
    private String statusMessage;
    /**
     * The transaction id comes under key "ra" here, while the resend response uses "tid".
     */
    @SerializedName("ra")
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

    /**
     * No field is checked, so every parsed body passes.
     */
    @Override
    public boolean isValid(String s, boolean b) {
        return true;
    }
}
