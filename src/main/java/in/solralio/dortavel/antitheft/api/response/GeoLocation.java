/*
 * Latitude and longitude read by Gson from keys "a" and "b". There are no setters, and a missing
 * key leaves its value at 0.0.
 */
package in.solralio.dortavel.antitheft.api.response;

import com.google.gson.annotations.SerializedName;

public class GeoLocation {

    @SerializedName("a")
    private double latitude;
    @SerializedName("b")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }


    public double getLongitude() {
        return longitude;
    }

}
