/*
 * Gson-mapped sign-up reply carrying a numeric status ("s"), a request auth ("ra") and a
 * transaction id ("otid").
 */
package in.solralio.dortavel.user_module.resource.sign_in.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class UserSignUpResponse extends UMBaseResponse<UserSignUpResponse> {

    @SerializedName("s")
    private int status;

    @SerializedName("ra")
    private String requestAuth;

    @SerializedName("otid")
    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }

    public int getStatus() {
        return status;
    }

    public String getRequestAuth() {
        return requestAuth;
    }

    @Override
    public boolean isValid(String errorMessage, boolean showToastOnFailure) {
        // Accepts every reply; a missing "s" leaves status at 0, so callers compare it themselves.
        return true;
    }
}
