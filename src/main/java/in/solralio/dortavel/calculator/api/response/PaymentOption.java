/*
 * Pairs a label with an ActionResponse for one payment choice; Gson reads it from JSON and it is
 * passed between components as a Parcel.
 */
package in.solralio.dortavel.calculator.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;

public class PaymentOption implements Parcelable {
    @SerializedName("_l")
    private String label;
    @SerializedName("_a")
    private ActionResponse action;

    /**
     * readParcelable needs ActionResponse's class loader to recreate the nested action that
     * writeParcelable wrote. A null action written there comes back as null.
     */
    protected PaymentOption(Parcel in) {
        label = in.readString();
        action = in.readParcelable(ActionResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        // Must come after the label so that the parcel constructor reads both back in the same
        // order.
        dest.writeParcelable(action, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentOption> CREATOR = new Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(Parcel in) {
            return new PaymentOption(in);
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public ActionResponse getAction() {
        return action;
    }
}
