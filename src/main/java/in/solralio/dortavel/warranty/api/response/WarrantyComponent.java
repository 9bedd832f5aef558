package in.solralio.dortavel.warranty.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A part of a device under warranty that a claim can name: its key (sent in the claim) and title.
 */
public class WarrantyComponent implements Parcelable {

    @SerializedName("k")
    private String key;

    @SerializedName("t")
    private String title;

    @SerializedName("s")
    private int selected;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    /** 1 when the part is already named in the device's claim. */
    public int getSelected() {
        return selected;
    }

    protected WarrantyComponent(Parcel in) {
        key = in.readString();
        title = in.readString();
        selected = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(title);
        dest.writeInt(selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WarrantyComponent> CREATOR = new Creator<WarrantyComponent>() {
        @Override
        public WarrantyComponent createFromParcel(Parcel in) {
            return new WarrantyComponent(in);
        }

        @Override
        public WarrantyComponent[] newArray(int size) {
            return new WarrantyComponent[size];
        }
    };
}
