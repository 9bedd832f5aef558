/*
 * User details received from the auth service and passed between Android components. Gson fills
 * the fields from short JSON keys, and the Parcelable methods copy the same fields in a fixed
 * order so they can travel in an Intent or Bundle.
 */
package in.solralio.dortavel.user_module.resource.sign_in.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserInfo implements Parcelable {

    @SerializedName("did")
    private String deviceId;
    @SerializedName("st")
    private int status;
    @SerializedName("un")
    private String userName;
    @SerializedName("mo")
    private String mobileNumber;
    @SerializedName("ea")
    private String email;
    @SerializedName("to")
    private String token;
    @SerializedName("rid")
    private String requestId;
    @SerializedName("otp")
    private int otp;
    @SerializedName("ra")
    private String referralCode;
    @SerializedName("ut")
    private int userType;
    @SerializedName("otid")
    private String transactionId;

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the protected constructor,
     * and newArray to size typed arrays.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Gives mobileNumber, status and requestId. The overload below also sets the token. Every
     * other field stays null or 0 until a setter, Gson or a Parcel fills it.
     */
    public UserInfo(String mobileNumber, int status, String requestId) {
        this.mobileNumber = mobileNumber;
        this.status = status;
        this.requestId = requestId;
    }

    public UserInfo(String mobileNumber, int status, String requestId, String token) {
        this.mobileNumber = mobileNumber;
        this.status = status;
        this.requestId = requestId;
        this.token = token;
    }

    /**
     * Parcel reads are positional and must follow exactly the order used in writeToParcel:
     * userName, mobileNumber, email, status, token, requestId, otp, referralCode, userType,
     * transactionId, deviceId. A field added or reordered on only one side shifts every value
     * after it.
     */
    protected UserInfo(Parcel in) {
        userName = in.readString();
        mobileNumber = in.readString();
        email = in.readString();
        status = in.readInt();
        token = in.readString();
        requestId = in.readString();
        otp = in.readInt();
        referralCode = in.readString();
        userType = in.readInt();
        transactionId = in.readString();
        deviceId = in.readString();
    }

    public String getUserName() {
        return userName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setOtp(int otp) {
        this.otp = otp;
    }

    public int getOtp() {
        return otp;
    }

    /**
     * Returns 0 because none of the parcelled fields are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * referralCode, userType and transactionId have no setters here. They reach a Parcel only
     * after Gson or a previous Parcel has set them. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userName);
        parcel.writeString(mobileNumber);
        parcel.writeString(email);
        parcel.writeInt(status);
        parcel.writeString(token);
        parcel.writeString(requestId);
        parcel.writeInt(otp);
        parcel.writeString(referralCode);
        parcel.writeInt(this.userType);
        parcel.writeString(transactionId);
        parcel.writeString(deviceId);
    }
}
