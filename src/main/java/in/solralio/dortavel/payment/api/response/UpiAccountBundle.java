/*
 * Gson-mapped bundle of a version number, an account type string and a list of UPI accounts. It is
 * parcelable so the parsed data can be passed between Android components. Its only constructor
 * reads from a Parcel in the order writeToParcel writes.
 */
package in.solralio.dortavel.payment.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpiAccountBundle implements Parcelable{

    @SerializedName("vr")
    private int version;

    @SerializedName("at")
    private String accountType;

    @SerializedName("up")
    private List<UpiAccount> upiAccounts;

    protected UpiAccountBundle(Parcel in) {
        version = in.readInt();
        accountType = in.readString();
        // createTypedArrayList returns null when a null list was written, so the list may be null
        // after unparceling.
        upiAccounts = in.createTypedArrayList(UpiAccount.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeString(accountType);
        dest.writeTypedList(upiAccounts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpiAccountBundle> CREATOR = new Creator<UpiAccountBundle>() {
        @Override
        public UpiAccountBundle createFromParcel(Parcel in) {
            return new UpiAccountBundle(in);
        }

        @Override
        public UpiAccountBundle[] newArray(int size) {
            return new UpiAccountBundle[size];
        }
    };
}
