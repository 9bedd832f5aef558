/*
 * Holds a label and an ActionResponse that Gson fills from the JSON keys "_l" and "_a", and
 * carries both across Parcel boundaries, with CREATOR rebuilding an instance from what
 * writeToParcel wrote.
 */
package in.solralio.dortavel.calculator.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;

public class ActionHolder implements Parcelable {
    @SerializedName("_l")
    private String label;
    @SerializedName("_a")
    private ActionResponse action;

    /**
     * Reads the fields in the same order writeToParcel writes them, label then action; changing
     * one order without the other misaligns the data.
     */
    protected ActionHolder(Parcel in) {
        label = in.readString();
        action = in.readParcelable(ActionResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeParcelable(action, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActionHolder> CREATOR = new Creator<ActionHolder>() {
        @Override
        public ActionHolder createFromParcel(Parcel in) {
            return new ActionHolder(in);
        }

        @Override
        public ActionHolder[] newArray(int size) {
            return new ActionHolder[size];
        }
    };

    public ActionResponse getAction() {
        return action;
    }
}
