/*
 * Wraps a profile fetch reply. It holds one ProfileData under the JSON key "_p" and a list of
 * ProfileCard under "cd", and both are parceled for handing between components. isValid accepts
 * every reply, so callers must handle a missing profile or card list themselves.
 */
package in.solralio.dortavel.user_module.profile.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileDetailResponse extends ProfileBaseResponse<ProfileDetailResponse> implements Parcelable {

    @SerializedName("_p")
    private ProfileData profileData;

    @SerializedName("cd")
    private List<ProfileCard> profileCardList;

    public ProfileData getProfileData() {
        return profileData;
    }

    public void setProfileData(ProfileData profileData) {
        this.profileData = profileData;
    }

    public List<ProfileCard> getProfileCardList() {
        return profileCardList;
    }

    public void setProfileCardList(List<ProfileCard> profileCardList) {
        this.profileCardList = profileCardList;
    }

    @Override
    public boolean isValid(String version, boolean checkStatus) {
        return true;
    }

    public static final Creator<ProfileDetailResponse> CREATOR = new Creator<ProfileDetailResponse>() {
        @Override
        public ProfileDetailResponse createFromParcel(Parcel source) {
            return new ProfileDetailResponse(source);
        }

        @Override
        public ProfileDetailResponse[] newArray(int size) {
            return new ProfileDetailResponse[size];
        }
    };

    /**
     * A public no-argument constructor, so an empty response can be built in code and filled
     * through the setters.
     */
    public ProfileDetailResponse() {
    }

    protected ProfileDetailResponse(Parcel in) {
        // The order must match writeToParcel: the profile object first, then the typed card list.
        this.profileData = in.readParcelable(ProfileData.class.getClassLoader());
        // If a null list was written, writeTypedList stores -1, and createTypedArrayList returns
        // null rather than an empty list.
        this.profileCardList = in.createTypedArrayList(ProfileCard.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(profileData, flags);
        dest.writeTypedList(profileCardList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
