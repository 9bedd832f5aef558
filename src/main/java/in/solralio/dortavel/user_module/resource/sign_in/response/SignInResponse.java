/*
 * Gson-mapped sign-in reply carrying a request auth ("ra"), a transaction id ("otid"), user
 * details (auth key, name, image URL, mobile, email), a user type, an anti-theft flag and a
 * verification flag. Callers branch on isVerificationRequired; the class itself checks nothing.
 */
package in.solralio.dortavel.user_module.resource.sign_in.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class SignInResponse extends UMBaseResponse<SignInResponse> {

    @SerializedName("ra")
    private String requestAuth;

    /**
     * Kept as the raw integer; only getShowAntiTheft exposes it.
     */
    @SerializedName("sat")
    private int showAntiTheft;

    @SerializedName("ak")
    private String userAuth;
    @SerializedName("un")
    private String userName;
    @SerializedName("iurl")
    private String imageUrl;


    @SerializedName("mob")
    private String mobileNum;

    @SerializedName("email")
    private String email;

    @SerializedName("ut")
    private int userType;

    @SerializedName("otid")
    private String transactionId;

    /**
     * Raw flag; isVerificationRequired treats exactly 1 as true, so 0, 2 or a missing key read as
     * false.
     */
    @SerializedName("vr")
    private int verificationRequired;


    public int getUserType() {
        return userType;
    }

    public int getVerificationRequired() {
        return verificationRequired;
    }

    public boolean isVerificationRequired() {
        return verificationRequired == 1;
    }

    @Override
    public boolean isValid(String errorMessage, boolean showToastOnFailure) {
        // Accepts every reply regardless of which fields arrived.
        return true;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAuth() {
        return userAuth;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRequestAuth() {
        return requestAuth;
    }

    public int getShowAntiTheft() {
        return showAntiTheft;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getEmail() {
        return email;
    }

    public String getTransactionId() {

        return transactionId;
    }
}
