/*
 * Maps the JSON body of a geocode response through Gson into a list of results. Each result has
 * address components, a formatted address and a geometry holding one location. AddressLookup reads
 * the first result. Geometry is the only Parcelable part, so it is what callers receive and can
 * pass on through a Parcel. Fields are package-visible and are read directly as well as through
 * getters.
 */
package in.solralio.dortavel.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodeResponse
{
    /**
     * Null when the body has no results key; callers check for both null and empty.
     */
    @SerializedName("results")
    List<GeocodeResult> results;

    public List<GeocodeResult> getResults()
    {
        return results;
    }

    @Override
    public String toString() {
        return "GeoAddressResponse{" +
                "results=" + results +
                '}';
    }

    /**
     * A non-static inner class that Gson fills from each address_components entry. Its types list
     * names every category the component belongs to and supplies the keys used by
     * buildComponentMap.
     */
    public class AddressComponent
    {
        @SerializedName("long_name")
        String longName;

        @SerializedName("short_name")
        String shortName;

        @SerializedName("types")
        List<String> types;

        public String getLongName()
        {
            return longName;
        }

        public String getShortName()
        {
            return shortName;
        }

        public List<String> getTypes()
        {
            return types;
        }

        @Override
        public String toString() {
            return "AddressComponent{" +
                    "longName='" + longName + '\'' +
                    ", shortName='" + shortName + '\'' +
                    ", types=" + types +
                    '}';
        }
    }

    public class GeocodeResult
    {
        @SerializedName("address_components")
        List<AddressComponent> addressComponents;

        @SerializedName("formatted_address")
        String formattedAddress;

        @SerializedName("geometry")
        Geometry geometry;

        public Geometry getGeometry()
        {
            return geometry;
        }

        public List<AddressComponent> getAddressComponents()
        {
            return addressComponents;
        }

        public String getFormattedAddress()
        {
            return formattedAddress;
        }

        /**
         * Omits geometry, so logged results show only the components and the address.
         */
        @Override
        public String toString() {
            return "Result{" +
                    "addressComponents=" + addressComponents +
                    ", formattedAddress='" + formattedAddress + '\'' +
                    '}';
        }
    }

    /**
     * Static, so the Parcel creator can build it on its own and it can be passed outside a
     * response.
     */
    public static class Geometry implements Parcelable
    {
        @SerializedName("location")
        private GeocodeLatLng location;

        /**
         * No-argument constructor for Gson, which then sets location by reflection.
         */
        public Geometry()
        {
        }

        protected Geometry(Parcel in)
        {
            // The GeocodeLatLng class loader lets readParcelable find that class from the name
            // stored in the Parcel.
            this.location = (GeocodeLatLng) in.readParcelable(GeocodeLatLng.class.getClassLoader());
        }

        public static final Parcelable.Creator<Geometry> CREATOR = new Parcelable.Creator<Geometry>()
        {
            @Override
            public Geometry createFromParcel(Parcel source)
            {
                return new Geometry(source);
            }

            @Override
            public Geometry[] newArray(int size)
            {
                return new Geometry[size];
            }
        };

        @Override
        public int describeContents()
        {
            return 0;
        }

        public GeocodeLatLng getLocation()
        {
            return location;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the GeocodeLatLng class name followed by its own fields.
            dest.writeParcelable(this.location, flags);
        }
    }
}
