/*
 * Deserializes the coupon login reply: a status code, the user's name, email and mobile number, a
 * verification flag, the fields the user still has to supply, an auth key and a request id.
 */
package in.solralio.dortavel.calculator.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponLoginResponse extends CalcBaseResponse<CouponLoginResponse> {

    @SerializedName("sc")
    private int statusCode;

    @SerializedName("un")
    private String userName;

    @SerializedName("em")
    private String emailId;

    @SerializedName("mn")
    private String mobileNumber;

    /**
     * Kept as the raw int from JSON; nothing here turns it into a boolean, so callers compare the
     * number themselves.
     */
    @SerializedName("vr")
    private int verificationRequired;

    /**
     * Gson builds each element as a LoginRequiredFieldData, and the list stays null when the key
     * is absent.
     */
    @SerializedName("rf")
    private List<LoginRequiredFieldData> requiredFieldsList;

    @SerializedName("ak")
    private String userAuth;

    @SerializedName("rid")
    private String requestId;

    public int getStatusCode() {
        return statusCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getVerificationRequired() {
        return verificationRequired;
    }

    public String getUserAuth() {
        return userAuth;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<LoginRequiredFieldData> getRequiredFieldsList() {
        return requiredFieldsList;
    }

    @Override
    public boolean isValid(String validateLabel, boolean checkForPartial) {
        return true;
    }
}
