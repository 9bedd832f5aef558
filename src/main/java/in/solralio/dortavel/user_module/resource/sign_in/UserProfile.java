/*
 * Profile of a signing-in user that Android can pass between components as a Parcelable. Fields
 * are written to and read from a Parcel in one fixed order, and the Bitmap photo travels inside
 * the same parcel. The sign-in type is fixed when the object is built. isValid decides
 * completeness differently for phone logins than for other logins.
 */
package in.solralio.dortavel.user_module.resource.sign_in;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.InputValidator;

public class UserProfile implements Parcelable {

    private String name;
    private String email;
    private String mobile;
    private String authToken;
    private String imageUrl;
    /**
     * Set only by the constructors or the parcel; there is no setter, so it cannot change after
     * construction.
     */
    private int type;
    private long timestamp;
    private int attemptCount;
    private int statusCode;
    /**
     * Has no setter, so a freshly constructed profile holds 0 and only a profile rebuilt from a
     * parcel can carry another value.
     */
    private byte phoneLogin;
    private boolean verified;
    private Bitmap photo;

    public UserProfile(int type) {
        this.type = type;
    }

    public UserProfile(int type, String authToken) {
        this.type = type;
        this.authToken = authToken;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field on
     * one side without the other shifts every later value into the wrong field.
     */
    protected UserProfile(Parcel in) {
        name = in.readString();
        email = in.readString();
        mobile = in.readString();
        authToken = in.readString();
        imageUrl = in.readString();
        type = in.readInt();
        timestamp = in.readLong();
        attemptCount = in.readInt();
        statusCode = in.readInt();
        phoneLogin = in.readByte();
        verified = in.readByte() != 0;
        photo = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(authToken);
        dest.writeString(imageUrl);
        dest.writeInt(type);
        dest.writeLong(timestamp);
        dest.writeInt(attemptCount);
        dest.writeInt(statusCode);
        dest.writeByte(phoneLogin);
        // Parcel is given the boolean as a byte, 1 or 0; the reading constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (verified ? 1 : 0));
        // The photo is nested as a Parcelable and read back with Bitmap's class loader.
        dest.writeParcelable(photo, flags);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild profiles from a parcel and to
     * allocate typed arrays.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isPhoneLogin() {
        // Only the exact value 1 counts, so a parcel byte of 2 reads as not a phone login.
        return phoneLogin == 1;
    }

    /**
     * For non-phone logins both a non-empty name and a passing InputValidator.isValidMobile check
     * on the email field are needed. For phone logins that result is overwritten, so only a
     * non-empty mobile matters. For example, name null with mobile "x" is valid.
     */
    public boolean isValid() {
        try {
            boolean isValid = !TextUtils.isEmpty(name) && InputValidator.isValidMobile(email);
            if (isPhoneLogin()) {
                isValid = !TextUtils.isEmpty(mobile);
            }
            return isValid;
        } catch (ApiError e) {
        }
        return false;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isVerified() {
        return verified;
    }


    public void setPhoto(Bitmap photo){
        this.photo = photo;
    }

    public Bitmap getPhoto(){
        return photo;
    }
}
