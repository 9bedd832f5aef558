package in.solralio.dortavel.user_module.resource.sign_in.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

/**
 * Answer of the auth service's OTP request (/v1/auth/otp/send): the id of the request, which the
 * verification sends back.
 */
public class OtpJResponse extends UMBaseResponse<OtpJResponse> {

    @SerializedName("rid")
    private String requestId;

    @SerializedName("s")
    private int status;

    @SerializedName("m")
    private String message;

    @SerializedName("otid")
    private String transactionId;

    @SerializedName("ra")
    private String requestAuth;

    public String getRequestId() {
        return requestId;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getRequestAuth() {
        return requestAuth;
    }

    @Override
    public boolean isValid(String errorMessage, boolean showToastOnFailure) {
        return true;
    }
}
