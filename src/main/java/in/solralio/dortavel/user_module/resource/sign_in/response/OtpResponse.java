/*
 * Gson-mapped reply carrying a transaction id ("otid"), a numeric status ("s"), a request auth
 * string ("ra") and a status message ("sm"). All four are only read after deserialization.
 */
package in.solralio.dortavel.user_module.resource.sign_in.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class OtpResponse extends UMBaseResponse<OtpResponse> {

    @SerializedName("otid")
    private String transactionId;

    @SerializedName("s")
    private int status;

    @SerializedName("ra")
    private String requestAuth;

    @SerializedName("sm")
    private String statusMessage;

    public String getTransactionId() {
        return transactionId;
    }

    public int getStatus() {
        return status;
    }

    public String getRequestAuth() {
        return requestAuth;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public boolean isValid(String errorMessage, boolean showToastOnFailure) {
        // No check is made here, so absent keys leave nulls or a 0 status for callers to handle.
        return true;
    }
}
