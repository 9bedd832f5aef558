/*
 * BaseApi subclass for authenticated calls. It reads the base URL, auth path and auth service name
 * from string resources, fixes the service name, and makes requiresAuth return true.
 */
package in.solralio.dortavel.common.api;

import com.solralio.dortavel.R;

public abstract class BaseAuthApi<U, T extends BaseRequest, L extends BaseResponse<L>> extends BaseApi<U, T, L> {

    @Override
    protected String getBaseUrl() {
        return getContext().getString(R.string.base_auth_url);
    }

    @Override
    protected String getAuthPath() {
        return getContext().getString(R.string.end_auth_url);
    }

    @Override
    protected String getAuthServiceName() {
        return getContext().getString(R.string.auth_api_url);
    }

    @Override
    protected String getServiceName() {
        return "product-discovery";
    }

    @Override
    protected boolean requiresAuth() {
        return true;
    }

}
