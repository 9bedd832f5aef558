/*
 * Holds a latitude and longitude that Gson fills from a geocode location, and lets them travel in
 * a Parcel. Each coordinate is written as a presence byte, 0 for null and 1 otherwise, followed by
 * the double only when present. The Parcel constructor reads the same layout in the same order,
 * lat then lng.
 */
package in.solralio.dortavel.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GeocodeLatLng implements Parcelable
{
    /**
     * Both overrides delegate to the helper methods below.
     */
    public static final Creator<GeocodeLatLng> CREATOR = new Creator<GeocodeLatLng>()
    {
        @Override
        public GeocodeLatLng createFromParcel(Parcel source)
        {
            return parse(source);
        }

        @Override
        public GeocodeLatLng[] newArray(int size)
        {
            return createArray(size);
        }

        public GeocodeLatLng parse(Parcel source) {
            return new GeocodeLatLng(source);
        }

        public GeocodeLatLng[] createArray(int size) {
            return new GeocodeLatLng[size];
        }
    };
    /**
     * A boxed Double, so a missing JSON key stays null and can be told apart from 0.0.
     */
    @SerializedName("lat")
    private Double lat;

    @SerializedName("lng")
    private Double lng;

    protected GeocodeLatLng(Parcel in)
    {
        // A flag of 0 means no double follows, so nothing more is read for this coordinate.
        if (in.readByte() == 0)
        {
            lat = null;
        }
        else
        {
            lat = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            lng = null;
        }
        else
        {
            lng = in.readDouble();
        }
    }

    public Double getLat()
    {
        return lat;
    }

    public Double getLng()
    {
        return lng;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // For lat 12.5 and lng null this writes 1, 12.5, 0, which the constructor reads back as
        // the same pair.
        if (lat == null)
            dest.writeByte((byte) 0);
        else
            {
            dest.writeByte((byte) 1);
            dest.writeDouble(lat);
        }
        if (lng == null)
            dest.writeByte((byte) 0);
        else
            {
            dest.writeByte((byte) 1);
            dest.writeDouble(lng);
        }
    }
}
