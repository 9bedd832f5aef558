package in.solralio.dortavel.payment.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One UPI id of the user's payout accounts, as the account summary lists them.
 */
public class UpiDetail implements Parcelable {

    public static final Creator<UpiDetail> CREATOR = new Creator<UpiDetail>() {
        @Override
        public UpiDetail createFromParcel(Parcel in) {
            return new UpiDetail(in);
        }

        @Override
        public UpiDetail[] newArray(int size) {
            return new UpiDetail[size];
        }
    };

    @SerializedName("vpa")
    private String upiId;

    protected UpiDetail(Parcel in) {
        upiId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(upiId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
