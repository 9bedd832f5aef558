/*
 * Carries the outcome of creating a payment account: a registration id, status code and message,
 * the added account and a verification flag, all filled by Gson from short JSON keys. The same
 * five fields are written to and read from a Parcel in one fixed order, so the object can be
 * passed between Android components. isValid accepts every instance.
 */
package in.solralio.dortavel.payment.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The response for an added account, with status code.
 *
 * @see in.solralio.dortavel.payment.api.service.PaymentAddAccountApi
 */
public class PaymentAddAccountResponse extends PaymentBaseResponse<PaymentAddAccountResponse> implements Parcelable {

    public static final int SUCCESS = (200);

    @SerializedName("rid")
    private String regId;

    @SerializedName("sc")
    private int statusCode;

    @SerializedName("sm")
    private String statusMsg;

    @SerializedName("ad")
    private AddedAccount account;

    @SerializedName("ivr")
    private int isVerificationRequired;

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public static int getSUCCESS() {
        return SUCCESS;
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

    public AddedAccount getAccount() {
        return account;
    }

    public void setAccount(AddedAccount account) {
        this.account = account;
    }

    /**
     * Only the value 1 counts as required; 0, a missing key (which leaves the default 0) or any
     * other number such as 2 yields false.
     */
    public boolean isVerificationRequired() {
        return isVerificationRequired == 1;
    }

    @Override
    public boolean isValid(String authToken, boolean isOtpVerified) {
        return true;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: regId, statusCode,
     * statusMsg, account, then isVerificationRequired. Reordering either side shifts every later
     * value.
     */
    protected PaymentAddAccountResponse(Parcel in) {
        regId = in.readString();
        statusCode = in.readInt();
        statusMsg = in.readString();
        // Uses AddedAccount's class loader so the nested parcelable can be recreated.
        account = in.readParcelable(AddedAccount.class.getClassLoader());
        isVerificationRequired = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(regId);
        dest.writeInt(statusCode);
        dest.writeString(statusMsg);
        dest.writeParcelable(account, flags);
        dest.writeInt(isVerificationRequired);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentAddAccountResponse> CREATOR = new Creator<PaymentAddAccountResponse>() {
        @Override
        public PaymentAddAccountResponse createFromParcel(Parcel in) {
            return new PaymentAddAccountResponse(in);
        }

        @Override
        public PaymentAddAccountResponse[] newArray(int size) {
            return new PaymentAddAccountResponse[size];
        }
    };

}
