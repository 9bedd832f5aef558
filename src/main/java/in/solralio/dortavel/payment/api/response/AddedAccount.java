/*
 * Holds one saved payment account, filled by Gson from short JSON keys and passed between Android
 * components as a Parcelable. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them. CREATOR rebuilds instances through that constructor.
 */
package in.solralio.dortavel.payment.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddedAccount implements Parcelable {
    @SerializedName("id")
    private String accountId;

    @SerializedName("fl")
    private String firstLine;

    @SerializedName("sl")
    private String secondLine;

    /**
     * Stored as an int. isActivated counts only 1 as activated, so 0 or any other value reads as
     * not activated.
     */
    @SerializedName("ia")
    private int activated;

    /**
     * The read order (id, first line, second line, then the int flag) must match writeToParcel.
     * Reordering either side shifts every later value.
     */
    protected AddedAccount(Parcel parcel) {
        accountId = parcel.readString();
        firstLine = parcel.readString();
        secondLine = parcel.readString();
        activated = parcel.readInt();
    }

    public String getAccountId() {
        return accountId;
    }

    public String getFirstLine() {
        return firstLine;
    }

    public String getSecondLine() {
        return secondLine;
    }

    public boolean isActivated() {
        return activated == 1;
    }

    /**
     * Takes the raw int rather than a boolean. Callers pass 1 or 0, and only 1 makes isActivated
     * return true.
     */
    public void setActivated(int activated) {
        this.activated = activated;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(firstLine);
        dest.writeString(secondLine);
        dest.writeInt(activated);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddedAccount> CREATOR = new Creator<AddedAccount>() {
        @Override
        public AddedAccount createFromParcel(Parcel in) {
            return new AddedAccount(in);
        }

        @Override
        public AddedAccount[] newArray(int size) {
            return new AddedAccount[size];
        }
    };

    /**
     * Prints the raw int flag, not the boolean from isActivated.
     */
    @Override
    public String toString() {
        return "AddedAccount{" +
                "id='" + accountId + '\'' +
                ", firstLine='" + firstLine + '\'' +
                ", secondLine='" + secondLine + '\'' +
                ", isActivated=" + activated +
                '}';
    }
}
