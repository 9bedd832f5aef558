package in.solralio.dortavel.user_module.resource.my_profile;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;

import java.util.List;

/**
 * The signed-in user's profile and saved addresses, under the keys the profile (ProfileData) and
 * address list (AddressListResponse) answers use.
 */
public class MyProfileResponse extends UMBaseResponse<MyProfileResponse> {
    @SerializedName("un")
    private String userName;

    @SerializedName("ea")
    private String emailId;

    @SerializedName("mo")
    private String mobileNumber;

    @SerializedName("iurl")
    private String imageUrl;

    @SerializedName("al")
    private List<MyAddressResponse> myAddressResponseList;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<MyAddressResponse> getMyAddressResponseList() {
        return myAddressResponseList;
    }

    public void setMyAddressResponseList(List<MyAddressResponse> myAddressResponseList) {
        this.myAddressResponseList = myAddressResponseList;
    }

    @Override
    public boolean isValid(String url, boolean parseBody) {
        return true;
    }
}
