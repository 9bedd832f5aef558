/*
 * Describes one device version from a server reply (an id, a name, a rate, a price, an option and
 * a label) and moves it between Android components as a Parcel. Gson fills the fields by their
 * short JSON keys. The parcel constructor and writeToParcel must keep the fields in the same
 * order.
 */
package in.solralio.dortavel.calculator.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeviceVersion implements Parcelable {
    @SerializedName("id")
    private int id;

    @SerializedName("vn")
    private String versionName;

    @SerializedName("vr")
    private float versionRate;

    @SerializedName("vp")
    private int versionPrice;

    @SerializedName("vo")
    private String versionOption;

    @SerializedName("l1")
    private String label1;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: int, string, float, int,
     * string, string. Adding a field means adding it at the same position in both methods.
     */
    protected DeviceVersion(Parcel in) {
        id = in.readInt();
        versionName = in.readString();
        versionRate = in.readFloat();
        versionPrice = in.readInt();
        versionOption = in.readString();
        label1 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(versionName);
        dest.writeFloat(versionRate);
        dest.writeInt(versionPrice);
        dest.writeString(versionOption);
        dest.writeString(label1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel. The Parcelable contract
     * requires a static field named CREATOR.
     */
    public static final Creator<DeviceVersion> CREATOR = new Creator<DeviceVersion>() {
        @Override
        public DeviceVersion createFromParcel(Parcel in) {
            return new DeviceVersion(in);
        }

        @Override
        public DeviceVersion[] newArray(int size) {
            return new DeviceVersion[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getVersionName() {
        return versionName;
    }

    public float getVersionRate() {
        return versionRate;
    }

    public int getVersionPrice() {
        return versionPrice;
    }

    public String getVersionOption() {
        return versionOption;
    }

    public String getLabel1() {
        return label1;
    }
}
