/*
 * Holds a verification result code, an account type and a list of UPI details, mapped by Gson from
 * the keys "vr", "at" and "up", and moves them through a Parcel. The fields are written as int,
 * string, then typed list, and the Parcel constructor reads them back in that exact order,
 * rebuilding each entry with UpiDetail.CREATOR.
 */
package in.solralio.dortavel.payment.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A parcelable holder of extra payment information together with a list of UPI details.
 */

public class PaymentExtraInfo implements Parcelable {

    @SerializedName("vr")
    private int verificationResult;

    @SerializedName("at")
    private String accountType;

    @SerializedName("up")
    private List<UpiDetail> upiDetails;

    protected PaymentExtraInfo(Parcel in) {
        verificationResult = in.readInt();
        accountType = in.readString();
        upiDetails = in.createTypedArrayList(UpiDetail.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(verificationResult);
        dest.writeString(accountType);
        dest.writeTypedList(upiDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentExtraInfo> CREATOR = new Creator<PaymentExtraInfo>() {
        @Override
        public PaymentExtraInfo createFromParcel(Parcel in) {
            return new PaymentExtraInfo(in);
        }

        @Override
        public PaymentExtraInfo[] newArray(int size) {
            return new PaymentExtraInfo[size];
        }
    };
}
