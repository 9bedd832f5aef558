/*
 * Sign-out request holding the device id sent as "did"; the auth token comes from the base
 * request.
 */
package in.solralio.dortavel.user_module.resource.sign_out.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class SignOutRequest extends UMBaseRequest {

    private String deviceId;

    public SignOutRequest(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean isValid(String errorMessage) {
        // Accepts any device id, null included.
        return true;
    }
}
