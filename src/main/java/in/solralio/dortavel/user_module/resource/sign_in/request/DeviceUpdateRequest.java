/*
 * Request that pairs a device id with an AppsFlyer-style id. It is valid only when both are
 * non-blank.
 */
package in.solralio.dortavel.user_module.resource.sign_in.request;

import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class DeviceUpdateRequest extends UMBaseRequest {

    private String deviceId;
    private String appFlyerId;

    public DeviceUpdateRequest(String deviceId, String appFlyerId) {
        this.deviceId = deviceId;
        this.appFlyerId = appFlyerId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppFlyerId() {
        return appFlyerId;
    }

    /**
     * Only deviceId can be replaced after construction. appFlyerId stays at whatever value the
     * constructor received.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The token argument is not used. A null, empty or blank value in either field makes the
     * request invalid.
     */
    @Override
    public boolean isValid(String token) {
        return !InputValidator.isBlank(deviceId) && !InputValidator.isBlank(appFlyerId);
    }
}
