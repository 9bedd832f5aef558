/*
 * Abstract base for anti-theft API requests. It holds the device id and server key that every
 * subclass shares, and it leaves each subclass to supply its own isValid check.
 */
package in.solralio.dortavel.antitheft.api.request;

import in.solralio.dortavel.common.api.BaseRequest;

public abstract class AntiTheftBaseApiRequest extends BaseRequest {

    private String deviceId;

    private String serverKey;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setServerKey(String serverKey) {
        this.serverKey = serverKey;
    }

    public String getServerKey() {
        return serverKey;
    }
}
