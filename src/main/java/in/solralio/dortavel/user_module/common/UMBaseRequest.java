/*
 * Gives every user-module request the base URL from the app's string resources.
 */
package in.solralio.dortavel.user_module.common;

import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.api.BaseRequest;

public abstract class UMBaseRequest extends BaseRequest {
    @Override
    public String getUrl() {
        String url = null;
        // If any step of this lookup throws NullPointerException, the trace is printed and the URL
        // stays null.
        try {
            url = DortavelApp.appContext.getResources().getString(R.string.base_url_user_module);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return url;
    }
}
