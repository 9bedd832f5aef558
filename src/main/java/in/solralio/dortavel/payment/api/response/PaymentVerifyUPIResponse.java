/*
 * Result of verifying a UPI VPA, parsed by Gson into the VPA id, its holder name, a found flag,
 * and a status code and message. It is parcelable so it can be passed between Android components.
 * Every field is mutable through setters. Parcel fields are written and read in the same order,
 * with the nullable found flag packed into one byte.
 */
package in.solralio.dortavel.payment.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentVerifyUPIResponse extends PaymentBaseResponse<PaymentVerifyUPIResponse> implements Parcelable {

    @SerializedName("vpaId")
    private String upiID;

    @SerializedName("s")
    private int statusCode;

    @SerializedName("m")
    private String statusMsg;

    @SerializedName("vpaName")
    private String upiUserName;

    /**
     * Boxed so a missing "vpaFound" key stays null rather than becoming false.
     */
    @SerializedName("vpaFound")
    private Boolean isVpaFound;

    public String getUpiUserName() {
        return upiUserName;
    }

    public void setUpiUserName(String upiUserName) {
        this.upiUserName = upiUserName;
    }

    public Boolean getVpaFound() {
        return isVpaFound;
    }

    public void setVpaFound(Boolean vpaFound) {
        isVpaFound = vpaFound;
    }

    public String getUpiID() {
        return upiID;
    }

    public void setUpiID(String upiID) {
        this.upiID = upiID;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }
    protected PaymentVerifyUPIResponse(Parcel in) {
        upiID = in.readString();
        statusCode = in.readInt();
        statusMsg = in.readString();
        upiUserName = in.readString();
        // Decodes the tri-state byte: 0 gives null, 1 gives true and 2 gives false.
        byte tmpIsVpaFound = in.readByte();
        isVpaFound = tmpIsVpaFound == 0 ? null : tmpIsVpaFound == 1;
    }

    public static final Creator<PaymentVerifyUPIResponse> CREATOR = new Creator<PaymentVerifyUPIResponse>() {
        @Override
        public PaymentVerifyUPIResponse createFromParcel(Parcel in) {
            return new PaymentVerifyUPIResponse(in);
        }

        @Override
        public PaymentVerifyUPIResponse[] newArray(int size) {
            return new PaymentVerifyUPIResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(upiID);
        dest.writeInt(statusCode);
        dest.writeString(statusMsg);
        dest.writeString(upiUserName);
        // Encodes null as 0, true as 1 and false as 2. For example, a false flag writes 2, which
        // the Parcel constructor reads back as false because 2 is not 1.
        dest.writeByte((byte) (isVpaFound == null ? 0 : isVpaFound ? 1 : 2));
    }

    @Override
    public boolean isValid(String tag, boolean isDortavel) {
        return true;
    }


}
