/*
 * Carries the pin code, app version and OS sent when asking for app configuration. Only the pin
 * code can be changed after construction.
 */
package in.solralio.dortavel.appmodule.resource.app_config.request;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

public class AppConfigRequest extends AMBaseRequest {

    private String pinCode;
    private String appVersion;
    private String appOs;

    public AppConfigRequest(String pinCode, String appVersion, String appOs) {
        this.pinCode = pinCode;
        this.appVersion = appVersion;
        this.appOs = appOs;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppOs() {
        return appOs;
    }

    /**
     * Accepts every flavor without checking any field, so null values pass.
     */
    @Override
    public boolean isValid(String flavor) {
        return true;
    }
}
