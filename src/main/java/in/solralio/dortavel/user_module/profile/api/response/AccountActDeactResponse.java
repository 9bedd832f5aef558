/*
 * Models the account activation or deactivation reply that Gson fills from short JSON keys, and
 * carries it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * must move the five fields in the same order, because a Parcel holds no field names. isValid
 * returns true unconditionally, so any status check has to be done by the caller through the
 * getters.
 */
package in.solralio.dortavel.user_module.profile.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AccountActDeactResponse extends ProfileBaseResponse<AccountActDeactResponse> implements Parcelable{

    @SerializedName("sc")
    private int statusCode;

    @SerializedName("sm")
    private String statusMsg;

    @SerializedName("ivr")
    private int verificationRequired;

    @SerializedName("rid")
    private String requestId;

    @SerializedName("mn")
    private String mobileNumber;

    public static final Parcelable.Creator<AccountActDeactResponse> CREATOR = new Creator<AccountActDeactResponse>() {
        @Override
        public AccountActDeactResponse createFromParcel(Parcel source) {
            return new AccountActDeactResponse(source);
        }

        @Override
        public AccountActDeactResponse[] newArray(int size) {
            return new AccountActDeactResponse[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, String, int, String,
     * String. Adding a field means changing both methods at the same position.
     */
    protected AccountActDeactResponse(Parcel in) {
        this.statusCode = in.readInt();
        this.statusMsg = in.readString();
        this.verificationRequired = in.readInt();
        this.requestId = in.readString();
        this.mobileNumber = in.readString();
    }

    /**
     * Accepts every reply whatever the version or checkStatus, so statusCode is never inspected
     * here.
     */
    @Override
    public boolean isValid(String version, boolean checkStatus) {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip because Parcel.writeString and readString carry
        // null. The int fields fall back to 0 when Gson finds no key.
        dest.writeInt(this.statusCode);
        dest.writeString(this.statusMsg);
        dest.writeInt(this.verificationRequired);
        dest.writeString(this.requestId);
        dest.writeString(this.mobileNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public int getVerificationRequired() {
        return verificationRequired;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
