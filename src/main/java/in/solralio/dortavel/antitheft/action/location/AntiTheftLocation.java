package in.solralio.dortavel.antitheft.action.location;

import android.location.Location;

/**
 * A fix of the device as the anti-theft commands report it: coordinates, accuracy, how it was
 * found, and the state, city and pincode resolved for it.
 */
public class AntiTheftLocation {

    private double lat;
    private double lng;
    private float accuracy;
    private String method;
    private String pincode;
    private String city;
    private String state;

    public AntiTheftLocation() {
    }

    public AntiTheftLocation(Location location) {
        this.lat = location.getLatitude();
        this.lng = location.getLongitude();
        this.accuracy = location.getAccuracy();
        this.method = location.getProvider();
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "lat:" + lat + " lng:" + lng + " accuracy:" + accuracy + " method:" + method;
    }
}
