package in.solralio.dortavel.calculator.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The repair offer of a quote ("rep"): its texts and the vendors that can repair the device.
 */
public class RepairResponse implements Parcelable {

    public static final Creator<RepairResponse> CREATOR = new Creator<RepairResponse>() {
        @Override
        public RepairResponse createFromParcel(Parcel in) {
            return new RepairResponse(in);
        }

        @Override
        public RepairResponse[] newArray(int size) {
            return new RepairResponse[size];
        }
    };

    @SerializedName("t")
    private String title;

    @SerializedName("st")
    private String statement;

    @SerializedName("at")
    private String actionText;

    @SerializedName("vnd")
    private ArrayList<DeviceVersion> vendors;

    protected RepairResponse(Parcel in) {
        title = in.readString();
        statement = in.readString();
        actionText = in.readString();
        vendors = in.createTypedArrayList(DeviceVersion.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(statement);
        dest.writeString(actionText);
        dest.writeTypedList(vendors);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getStatement() {
        return statement;
    }

    public String getActionText() {
        return actionText;
    }

    public ArrayList<DeviceVersion> getVendors() {
        return vendors;
    }
}
