package in.solralio.dortavel.user_module.resource.sign_in.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

/**
 * Answer of the auth service's OTP check (/v1/auth/otp/authenticate): the user's access token.
 */
public class OtpVerificationJResponse extends UMBaseResponse<OtpVerificationJResponse> {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("rid")
    private String requestId;

    @SerializedName("s")
    private int status;

    @SerializedName("t")
    private String title;

    @SerializedName("m1")
    private String msgLine1;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getMsgLine1() {
        return msgLine1;
    }

    @Override
    public boolean isValid(String errorMessage, boolean showToastOnFailure) {
        return true;
    }
}
