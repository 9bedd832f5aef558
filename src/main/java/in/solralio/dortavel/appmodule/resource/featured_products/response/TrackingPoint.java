/*
 * Model of one tracking step, filled by Gson from underscore-prefixed keys and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel handle the same
 * four fields in the same order: int, string, int, string. CREATOR is what the framework uses to
 * rebuild instances.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class TrackingPoint extends AMBaseResponse implements Parcelable {

    @SerializedName("_s")
    private int status;

    @SerializedName("_l")
    private String label;

    @SerializedName("_p")
    private int priority;

    @SerializedName("iu")
    private String imageUri;

    /**
     * Reads must mirror writeToParcel exactly; swapping label and priority would make readInt
     * consume string data and shift every value after it.
     */
    protected TrackingPoint(Parcel in) {
        status = in.readInt();
        label = in.readString();
        priority = in.readInt();
        imageUri = in.readString();
    }

    /**
     * createFromParcel and newArray only delegate to create and createArray.
     */
    public static final Creator<TrackingPoint> CREATOR = new Creator<TrackingPoint>() {
        public TrackingPoint create(Parcel in) {
            return new TrackingPoint(in);
        }

        public TrackingPoint[] createArray(int size) {
            return new TrackingPoint[size];
        }

        @Override
        public TrackingPoint createFromParcel(Parcel source) {
            return create(source);
        }

        @Override
        public TrackingPoint[] newArray(int size) {
            return createArray(size);
        }

    };

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(label);
        dest.writeInt(priority);
        dest.writeString(imageUri);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Accepts any arguments and always returns true.
     */
    @Override
    public boolean isValid(String error, boolean toAlert) {
        return true;
    }

    public int getStatus() {
        return status;
    }

    public String getLabel() {
        return label;
    }

    public int getPriority() {
        return priority;
    }

    public String getImageUri() {
        return imageUri;
    }
}
