/*
 * Holds a title, subtitle and level that Android can pass in a Parcel; CREATOR rebuilds instances
 * through the protected Parcel constructor.
 */
package in.solralio.dortavel.user_module.resource.sign_in.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelData implements Parcelable {

    private String title, subtitle;
    private int level;

    public ParcelData(String title, String subtitle, int level) {
        this.title = title;
        this.subtitle = subtitle;
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads title, level, subtitle in exactly the order writeToParcel writes them; changing one
     * order without the other mixes up the values.
     */
    protected ParcelData(Parcel in) {
        title = in.readString();
        level = in.readInt();
        subtitle = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(level);
        dest.writeString(subtitle);
    }

    public static final Creator<ParcelData> CREATOR = new Creator<ParcelData>() {
        @Override
        public ParcelData createFromParcel(Parcel parcel) {
            return new ParcelData(parcel);
        }

        @Override
        public ParcelData[] newArray(int size) {
            // Only allocates the array; every entry starts null.
            return new ParcelData[size];
        }
    };

    public String getSubtitle() {
        return subtitle;
    }

    public int getLevel() {
        return level;
    }
}
