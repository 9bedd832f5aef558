/*
 * Carries a device summary for registration and reports the request valid only when that summary
 * is present.
 */
package in.solralio.dortavel.appmodule.resource.device_registration.request;

import android.text.TextUtils;
import android.util.Log;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

public class DeviceRegistrationRequest extends AMBaseRequest {

    private final String summary;

    public DeviceRegistrationRequest(String pDeviceSummery) {
        this.summary = pDeviceSummery;
        // Appending an empty string turns a null summary into the text null before it is logged.
        Log.e("Device Res Summury",pDeviceSummery+"");
    }

    public String getSummary() {
        return summary;
    }

    @Override
    public boolean isValid(String pAuthToken) {
        // The token argument is not consulted, and a null or empty summary makes the request
        // invalid.
        return !TextUtils.isEmpty(summary);
    }
}
