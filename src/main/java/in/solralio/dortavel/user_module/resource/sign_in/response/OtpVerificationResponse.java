/*
 * Gson-mapped reply describing the signed-in user: auth key ("ak"), name ("un"), image URL
 * ("iurl"), mobile ("mob") and email, plus a status.
 */
package in.solralio.dortavel.user_module.resource.sign_in.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class OtpVerificationResponse extends UMBaseResponse<OtpVerificationResponse> {

    @SerializedName("ak")
    private String userAuth;

    @SerializedName("un")
    private String userName;

    @SerializedName("iurl")
    private String imageUrl;

    /**
     * Status is read from "_s", not "s" as in the sibling replies; a reply that uses "s" leaves it
     * at 0.
     */
    @SerializedName("_s")
    private int status;

    @SerializedName("mob")
    private String mobileNum;

    @SerializedName("email")
    private String email;

    @Override
    public boolean isValid(String errorMessage, boolean showToastOnFailure) {
        // Accepts every reply; nothing here requires the auth key to be present.
        return true;
    }

    public String getUserAuth() {
        return userAuth;
    }

    public String getUserName() {
        return userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getEmail() {
        return email;
    }
}
