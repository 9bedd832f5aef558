package in.solralio.dortavel.geocode;

/**
 * Coordinates and API key of one reverse-geocoding lookup.
 */
public class GeocodeRequest {

    private final double latitude;
    private final double longitude;
    private final String key;

    public GeocodeRequest(double latitude, double longitude, String key) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.key = key;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getKey() {
        return key;
    }
}
