/*
 * Builds a sign-in request that carries the installed app's version name, read from the package
 * manager when the object is created. The client id and client version it checks are inherited
 * from BaseCacheRequest, and so is the request URL.
 */
package in.solralio.dortavel.user_module.resource.sign_in.request;

import android.content.pm.PackageInfo;

import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.DortavelApp;

public class AppUpdateRequest extends BaseCacheRequest {
    private String appVersion;
    public AppUpdateRequest() {
        super();
        // If the package lookup throws, the stack trace is printed and appVersion stays null, so
        // isValid later returns false instead of the constructor failing.
        try {
            PackageInfo packageInfo = DortavelApp.appContext.getPackageManager().getPackageInfo(DortavelApp.appContext.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * The token argument is ignored. The request is valid only when appVersion, the inherited
     * client id and the inherited client version are all non-blank.
     */
    @Override
    public boolean isValid(String token) {
        return !InputValidator.isBlank(appVersion) && !InputValidator.isBlank(getClientId()) && !InputValidator.isBlank(getClintVersion());
    }
}
