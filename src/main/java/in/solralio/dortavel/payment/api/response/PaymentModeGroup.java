/*
 * Represents one titled group of payment modes inside a version 2 payment detail response, filled
 * by Gson from "id", "t" and "md". It is Parcelable, with the id, the title and the mode list
 * written and read in the same order. Validation looks only at the group's id and title.
 */
package in.solralio.dortavel.payment.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.user_module.common.UMBaseResponse;

import java.util.ArrayList;

/**
 * An object class containing payment modes and information about it wrapped in a group.
 *
 * @see PaymentDetailResponseV2
 * @see UMBaseResponse
 */
public class PaymentModeGroup extends UMBaseResponse implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("t")
    private String title;

    @SerializedName("md")
    private ArrayList<PaymentAddAccountResponse2> paymentModes;

    protected PaymentModeGroup(Parcel in) {
        id = in.readInt();
        title = in.readString();
        paymentModes = in.createTypedArrayList(PaymentAddAccountResponse2.CREATOR);
    }

    @Override
    public boolean isValid(String authToken, boolean isOtpVerified) {
        // A group is valid when its id is zero or more and ValidationUtils.isEmpty rejects the
        // title as empty. For example, id 0 with title "Cards" passes, while id -1 fails whatever
        // the title. The mode list is not checked.
        return id >= 0 && !ValidationUtils.isEmpty(title);
    }

    public static final Creator<PaymentModeGroup> CREATOR = new Creator<PaymentModeGroup>() {
        @Override
        public PaymentModeGroup createFromParcel(Parcel in) {
            return new PaymentModeGroup(in);
        }

        @Override
        public PaymentModeGroup[] newArray(int size) {
            return new PaymentModeGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeTypedList(paymentModes);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<PaymentAddAccountResponse2> getPaymentModes() {
        return paymentModes;
    }
}
