/*
 * Holds the registration reply, of which only the integer status under key _s is read; validation
 * always passes.
 */
package in.solralio.dortavel.appmodule.resource.device_registration.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class DeviceRegistrationResponse extends AMBaseResponse<DeviceRegistrationResponse> {

    /**
     * Stays 0 when the reply lacks an _s key.
     */
    @SerializedName("_s")
    private int status;

    public int getStatus() {
        return status;
    }

    @Override
    public boolean isValid(String pAuthToken, boolean isForcedLoggedIn) {
        return true;
    }
}
