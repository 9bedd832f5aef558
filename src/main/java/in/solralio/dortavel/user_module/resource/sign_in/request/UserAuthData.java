/*
 * Holds the sign-in and OTP fields that OtpVerifier writes out with Gson under the short keys set
 * by @SerializedName. The same object can be passed between Android components as a Parcelable.
 * The parcel constructor reads the fields in exactly the order writeToParcel writes them, and
 * deviceId is left out of both. The public constructor sets only mobile, signInType, requestId,
 * token and referralCode. Of the rest, otp, transactionId and deviceId have setters, while
 * userName, email and userType get values only from a parcel.
 */
package in.solralio.dortavel.user_module.resource.sign_in.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-in / sign-up request data structure
 */
public class UserAuthData implements Parcelable {

    @SerializedName("un")
    private String userName;

    @SerializedName("mo")
    private String mobile;

    @SerializedName("ea")
    private String email;

    @SerializedName("st")
    private int signInType;

    @SerializedName("to")
    private String token;


    @SerializedName("rid")
    private long requestId;


    /**
     * Held as an int, so leading zeros cannot be kept: an OTP typed as 0123 is stored and
     * serialised as 123.
     */
    @SerializedName("otp")
    private int otp;

    @SerializedName("ra")
    private String referralCode;

    @SerializedName("ut")
    private int userType;

    /**
     * OTP Transaction ID
     */
    @SerializedName("otid")
    private String transactionId;

    /**
     * Not written to the parcel
     */
    @SerializedName("did")
    private String deviceId;

    /**
     * Constructor
     * @param mobile
     */
    public UserAuthData(String mobile, int signInType, long requestId, String token, String referralCode) {
        // Fields not set here keep Java defaults: null for userName, email, transactionId and
        // deviceId, and 0 for otp and userType.
        this.mobile = mobile;
        this.signInType = signInType;
        this.requestId = requestId;
        this.token = token;
        this.referralCode = referralCode;
    }

    /**
     * Each read must match writeToParcel in both position and type; one mismatch shifts every
     * later field. deviceId comes back null after this constructor.
     */
    protected UserAuthData(Parcel in) {
        userName = in.readString();
        mobile = in.readString();
        email = in.readString();
        signInType = in.readInt();
        token = in.readString();
        requestId = in.readLong();
        otp = in.readInt();
        referralCode = in.readString();
        userType = in.readInt();
        transactionId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays when
     * unparcelling.
     */
    public static final Creator<UserAuthData> CREATOR = new Creator<UserAuthData>() {
        @Override
        public UserAuthData createFromParcel(Parcel in) {
            return new UserAuthData(in);
        }

        @Override
        public UserAuthData[] newArray(int size) {
            return new UserAuthData[size];
        }
    };

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSignInType() {
        return signInType;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setOtp(int otp) {
        this.otp = otp;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract that the Parcel constructor reads back. A new field has
        // to be added at the same position and with the same type in both places.
        dest.writeString(userName);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeInt(signInType);
        dest.writeString(token);
        dest.writeLong(requestId);
        dest.writeInt(otp);
        dest.writeString(referralCode);
        dest.writeInt(this.userType);
        dest.writeString(transactionId);
    }
}
