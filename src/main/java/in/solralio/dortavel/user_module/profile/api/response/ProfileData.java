/*
 * Holds the basic profile fields (username, email, mobile and image URL), which Gson fills from
 * short JSON keys, and parcels them as four strings in a fixed order. Setters exist for username,
 * email and imageUrl, so an instance can be updated after parsing. mobile can only be set by Gson
 * or by the Parcel constructor.
 */
package in.solralio.dortavel.user_module.profile.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProfileData implements Parcelable {

    @SerializedName("un")
    private String username;

    @SerializedName("ea")
    private String email;

    @SerializedName("mo")
    private String mobile;

    @SerializedName("iurl")
    private String imageUrl;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public static final Creator<ProfileData> CREATOR = new Creator<ProfileData>() {
        @Override
        public ProfileData createFromParcel(Parcel source) {
            return new ProfileData(source);
        }

        @Override
        public ProfileData[] newArray(int size) {
            return new ProfileData[size];
        }
    };

    /**
     * Reads the four strings in the order writeToParcel writes them. Any null string is restored
     * as null, because Parcel string methods carry null.
     */
    protected ProfileData(Parcel in) {
        this.username = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order username, email, mobile, imageUrl must match the Parcel constructor
        // exactly.
        dest.writeString(this.username);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.imageUrl);
    }
}
