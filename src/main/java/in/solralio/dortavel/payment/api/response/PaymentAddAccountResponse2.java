/*
 * Carries an add-account reply that Gson fills from short JSON keys, and lets it travel between
 * Android components as a Parcelable. Besides the account's own fields, it holds a list of
 * AddedAccount entries and a nested ActionResponse. Each of these is written and restored through
 * its own parcel code. The parcel constructor and writeToParcel must list the fields in the same
 * order. In both, smsGroupId comes before mobileNumber, although it is declared after it.
 */
package in.solralio.dortavel.payment.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;

import java.util.ArrayList;

public class PaymentAddAccountResponse2 implements Parcelable {
    @SerializedName("id")
    private int accountId;

    @SerializedName("in")
    private String bankName;

    @SerializedName("fl")
    private String firstLine;

    @SerializedName("sl")
    private String secondLine;

    @SerializedName("mal")
    private int maxLength;

    @SerializedName("pac")
    private String accountCode;

    /**
     * Stays null when the JSON lacks the key. writeTypedList writes a null list as a marker, and
     * createTypedArrayList turns that marker back into null.
     */
    @SerializedName("aac")
    private ArrayList<AddedAccount> accounts;

    @SerializedName("a")
    private ActionResponse action;

    @SerializedName("mil")
    private String mobileNumber;

    @SerializedName("oa")
    private double offerAmount;

    @SerializedName("smgid")
    private int smsGroupId;

    public double getOfferAmount() {
        return offerAmount;
    }

    /**
     * Reads in exactly the write order: id, bank name, both text lines, max length, code, account
     * list, action, SMS group id, mobile number, offer amount.
     */
    protected PaymentAddAccountResponse2(Parcel parcel) {
        accountId = parcel.readInt();
        bankName = parcel.readString();
        firstLine = parcel.readString();
        secondLine = parcel.readString();
        maxLength = parcel.readInt();
        accountCode = parcel.readString();
        // Each list element is rebuilt through AddedAccount.CREATOR.
        accounts = parcel.createTypedArrayList(AddedAccount.CREATOR);
        // Uses ActionResponse's class loader so the nested object's class can be resolved while
        // unparcelling.
        action = parcel.readParcelable(ActionResponse.class.getClassLoader());
        smsGroupId = parcel.readInt();
        mobileNumber = parcel.readString();
        offerAmount = parcel.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(accountId);
        dest.writeString(bankName);
        dest.writeString(firstLine);
        dest.writeString(secondLine);
        dest.writeInt(maxLength);
        dest.writeString(accountCode);
        dest.writeTypedList(accounts);
        // Passes the caller's flags on to the nested ActionResponse.
        dest.writeParcelable(action, flags);
        dest.writeInt(smsGroupId);
        dest.writeString(mobileNumber);
        dest.writeDouble(offerAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentAddAccountResponse2> CREATOR = new Creator<PaymentAddAccountResponse2>() {
        @Override
        public PaymentAddAccountResponse2 createFromParcel(Parcel in) {
            return new PaymentAddAccountResponse2(in);
        }

        @Override
        public PaymentAddAccountResponse2[] newArray(int size) {
            return new PaymentAddAccountResponse2[size];
        }
    };

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getFirstLine() {
        return firstLine;
    }

    public String getSecondLine() {
        return secondLine;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getAccountCode() {
        return accountCode;
    }

    /**
     * The only setter. Every other field stays as parsed or unparcelled.
     */
    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public int getSmsGroupId() {
        return smsGroupId;
    }

    public ActionResponse getAction() {
        return action;
    }

    /**
     * Returns the field itself, so a caller that changes the list changes this object's list.
     */
    public ArrayList<AddedAccount> getAccounts() {
        return accounts;
    }
}
