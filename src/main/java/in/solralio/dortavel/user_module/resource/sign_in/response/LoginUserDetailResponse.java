package in.solralio.dortavel.user_module.resource.sign_in.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

/**
 * The signed-in user's details (/v1/account-settings/login-user-data), in the keys of
 * module.login.api.LoginUserDetailResponse.
 */
public class LoginUserDetailResponse extends UMBaseResponse<LoginUserDetailResponse> {

    @SerializedName("un")
    private String userName;

    @SerializedName("img")
    private String image;

    @SerializedName("mn")
    private String mobileNumber;

    @SerializedName("emn")
    private String encryptedMobileNumber;

    public String getUserName() {
        return userName;
    }

    public String getImage() {
        return image;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getEncryptedMobileNumber() {
        return encryptedMobileNumber;
    }

    @Override
    public boolean isValid(String errorMessage, boolean showToastOnFailure) {
        return true;
    }
}
