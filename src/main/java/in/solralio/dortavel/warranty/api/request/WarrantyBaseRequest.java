/*
 * Base for warranty requests that reads their shared base URL from the warranty_base_api_url
 * string resource.
 */
package in.solralio.dortavel.warranty.api.request;

import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.api.BaseRequest;

public abstract class WarrantyBaseRequest extends BaseRequest {

    @Override
    public String getUrl() {
        try {
            return DortavelApp.appContext.getResources().getString(R.string.warranty_base_api_url);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }
}
