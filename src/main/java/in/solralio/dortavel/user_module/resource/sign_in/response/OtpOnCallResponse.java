/*
 * Gson-mapped reply carrying a transaction id from "otid", a numeric status from "s" and a status
 * message from "sm".
 */
package in.solralio.dortavel.user_module.resource.sign_in.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class OtpOnCallResponse extends UMBaseResponse<OtpOnCallResponse> {

    @SerializedName("otid")
    private String transactionId;

    @SerializedName("s")
    private int status;

    @SerializedName("sm")
    private String statusMessage;


    public String getStatusMessage() {
        return statusMessage;
    }

    public int getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public boolean isValid(String errorMessage, boolean showToastOnFailure) {
        // Always reports valid, so callers must read the status themselves; a missing "s" leaves
        // status at 0.
        return true;
    }
}
