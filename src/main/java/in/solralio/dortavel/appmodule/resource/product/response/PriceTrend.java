/*
 * Price-chart data: a list of PriceEntry points plus five int settings and indexes read by Gson,
 * also parcelled. The Parcel constructor rebuilds the list through PriceEntry.CREATOR before
 * reading the five ints, matching writeToParcel. BaseProductResponse nests it under "pt" and
 * parcels it with writeParcelable.
 */
package in.solralio.dortavel.appmodule.resource.product.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public class PriceTrend extends AMBaseResponse implements Parcelable{

    @SerializedName("dt")
    private List<PriceEntry> priceEntries;

    /**
     * The show values are ints, not booleans, and this class passes them through unchanged without
     * interpreting them.
     */
    @SerializedName("sml")
    private int showMarkerLabel;

    @SerializedName("smp")
    private int showMarkerValue;

    @SerializedName("smk")
    private int showMarker;

    @SerializedName("smi")
    private int selectedMarkerIndex;

    @SerializedName("pi")
    private int priceInterpolation;


    protected PriceTrend(Parcel in) {
        // Read first because writeToParcel writes the list first. A null list comes back as null.
        priceEntries = in.createTypedArrayList(PriceEntry.CREATOR);
        showMarkerLabel = in.readInt();
        showMarkerValue = in.readInt();
        showMarker = in.readInt();
        selectedMarkerIndex = in.readInt();
        priceInterpolation = in.readInt();
    }

    public static final Creator<PriceTrend> CREATOR = new Creator<PriceTrend>() {
        public PriceTrend create(Parcel in) {
            return new PriceTrend(in);
        }

        public PriceTrend[] createArray(int size) {
            return new PriceTrend[size];
        }

        @Override
        public PriceTrend createFromParcel(Parcel source) {
            return create(source);
        }

        @Override
        public PriceTrend[] newArray(int size) {
            return createArray(size);
        }

    };

    /**
     * Same order as the Parcel constructor: the list, then showMarkerLabel, showMarkerValue,
     * showMarker, selectedMarkerIndex and priceInterpolation.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(priceEntries);
        dest.writeInt(showMarkerLabel);
        dest.writeInt(showMarkerValue);
        dest.writeInt(showMarker);
        dest.writeInt(selectedMarkerIndex);
        dest.writeInt(priceInterpolation);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isValid(String error, boolean toAlert) {
        return true;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<PriceEntry> getPriceEntries() {
        return priceEntries;
    }

    public int getShowMarkerLabel() {
        return showMarkerLabel;
    }

    public int getShowMarker() {
        return showMarker;
    }

    public int getSelectedMarkerIndex() {
        return selectedMarkerIndex;
    }

    public int getPriceInterpolation() {
        return priceInterpolation;
    }

    public int getShowMarkerValue() {
        return showMarkerValue;
    }
}
