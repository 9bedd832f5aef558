/*
 * One labelled point of a price trend: a string marker label and an int marker value. Gson reads
 * them from "ml" and "mv", and they are parcelled as a string followed by an int.
 */
package in.solralio.dortavel.appmodule.resource.product.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class PriceEntry extends AMBaseResponse implements Parcelable {

    @SerializedName("ml")
    private String markerLabel;

    @SerializedName("mv")
    private int markerValue;

    /**
     * Reads in writeToParcel's order; reading the int first would misread the label's data and
     * leave the string out of step.
     */
    protected PriceEntry(Parcel in) {
        markerLabel = in.readString();
        markerValue = in.readInt();
    }

    /**
     * PriceTrend uses this through Parcel.createTypedArrayList to rebuild each entry. The
     * interface overrides delegate to the two public methods above them.
     */
    public static final Creator<PriceEntry> CREATOR = new Creator<PriceEntry>() {
        public PriceEntry create(Parcel in) {
            return new PriceEntry(in);
        }

        public PriceEntry[] createArray(int size) {
            return new PriceEntry[size];
        }

        @Override
        public PriceEntry createFromParcel(Parcel source) {
            return create(source);
        }

        @Override
        public PriceEntry[] newArray(int size) {
            return createArray(size);
        }

    };

    /**
     * Writes the label before the value; the Parcel constructor reads them back in that same
     * order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(markerLabel);
        dest.writeInt(markerValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isValid(String error, boolean toAlert) {
        return true;
    }

    public String getMarkerLabel() {
        return markerLabel;
    }

    public int getMarkerValue() {
        return markerValue;
    }
}
