/*
 * Gson model of a geocoding JSON reply: a list of results, each with a formatted address and a
 * list of address components. Each component holds a long name and its type tags. SerializedName
 * ties each field to its JSON key, so the Java names can differ from the snake_case keys.
 */
package in.solralio.dortavel.geocode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodeResponse {
    @SerializedName("results")
    List<GeocodeResult> results;

    public List<GeocodeResult> getResults() {
        return results;
    }

    public class GeocodeResult {
        @SerializedName("address_components")
        List<AddressComponent> addressComponents;
        @SerializedName("formatted_address")
        String formattedAddress;

        public List<AddressComponent> getAddressComponents() {
            return addressComponents;
        }

        public String getFormattedAddress() {
            return formattedAddress;
        }
    }

    public class AddressComponent {
        @SerializedName("long_name")
        String longName;
        @SerializedName("types")
        List<String> types;

        public String getLongName() {
            return longName;
        }

        public List<String> getTypes() {
            return types;
        }
    }
}
