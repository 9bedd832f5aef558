/*
 * Gson-mapped sign-out reply holding only a numeric status from key "s".
 */
package in.solralio.dortavel.user_module.resource.sign_out.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class SignOutResponse extends UMBaseResponse<SignOutResponse> {

    @SerializedName("s")
    private int status;

    public int getStatus() {
        return status;
    }

    @Override
    public boolean isValid(String errorMessage, boolean showToastOnFailure) {
        // Always valid; a missing "s" leaves status at 0.
        return true;
    }
}
