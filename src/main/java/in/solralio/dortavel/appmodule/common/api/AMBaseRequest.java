/*
 * Base request for app-module calls, supplying the endpoint URL from the app-module string
 * resource. If reading it throws a NullPointerException, for example when the app context is not
 * yet set, the exception is printed and getUrl returns null.
 */
package in.solralio.dortavel.appmodule.common.api;

import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.api.BaseAuthRequest;

public abstract class AMBaseRequest extends BaseAuthRequest {
    @Override
    public String getUrl() {
        String baseUrl = null;
        try {
            baseUrl = DortavelApp.appContext.getResources().getString(R.string.base_url_app_module);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return baseUrl;
    }
}
