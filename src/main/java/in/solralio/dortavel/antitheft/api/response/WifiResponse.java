/*
 * Location fix with accuracy, coordinates and status text. With no SerializedName annotations,
 * Gson's default naming matches the JSON keys "accuracy", "location" and "status". isValid needs a
 * non-empty status, an accuracy above zero and a non-null location. The coordinates themselves are
 * not checked, so 0.0, 0.0 passes.
 */
package in.solralio.dortavel.antitheft.api.response;

import in.solralio.api.client.util.ValidationUtils;

public class WifiResponse extends AntiTheftBaseApiResponse<WifiResponse> {

    private float accuracy;
    private GeoLocation location;
    private String status;

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public void setLocation(GeoLocation location) {
        this.location = location;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public boolean isValid(String s, boolean allowEmptyCollection) {
        return !ValidationUtils.isEmpty(status) && accuracy > 0f && location != null;
    }
}
