package in.solralio.dortavel.antitheft.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Location of the device sent for a command token; the /v1 upload sends it as a JSON body.
 */
public class UploadDeviceLocationRequest extends AntiTheftBaseApiRequest {

    @SerializedName("token")
    private String token;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("pincode")
    private String pincode;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public boolean isValid(String apiUrl) {
        return true;
    }
}
