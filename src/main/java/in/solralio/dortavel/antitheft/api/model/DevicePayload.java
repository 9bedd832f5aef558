/*
 * Gson-mapped body holding a registration id under key gp and a string-to-string claims map under
 * key cl; both can only be set through the setters.
 */
package in.solralio.dortavel.antitheft.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class DevicePayload {

    @SerializedName("gp")
    private String registrationId;

    @SerializedName("cl")
    private HashMap<String, String> claims;

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setClaims(HashMap<String, String> claims) {
        this.claims = claims;
    }
}
