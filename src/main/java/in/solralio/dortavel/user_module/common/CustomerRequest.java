/*
 * Base for requests to the "customer" service. It reads the token endpoint's base URL, auth path
 * and auth service name from string resources, and it marks every request as needing auth. It also
 * builds the extra headers. The headers map belongs to the instance and is reused across calls, so
 * an auth header added once stays in the map even if a later call finds no signed-in token.
 */
package in.solralio.dortavel.user_module.common;

import android.text.TextUtils;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.api.BaseApi;
import in.solralio.dortavel.common.api.BaseRequest;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.HashMap;
import java.util.Map;

public abstract class CustomerRequest<U, T extends BaseRequest, L extends BaseResponse<L>>
        extends BaseApi<U, T, L> {
    private Map<String, String> headers = new HashMap<>();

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

    /**
     * Each call puts the installer header and, only when a sign-in token is present, the user auth
     * header.
     */
    @Override
    public Map<String, String> getExtraHeaders() {
        String authToken = SignInManager.getAuthToken();
        if (!TextUtils.isEmpty(authToken)) {
            addHeader("X-User-Auth", authToken);
        }
        headers.put("X-APP-INSTALLER", "exampleapp");
        return headers;
    }

    private void addHeader(String key, String value) {
        // Empty or null keys and values are skipped, so the map never holds a blank auth header.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        headers.put(key, value);
    }

    @Override
    protected String getServiceName() {
        return "customer";
    }

    @Override
    protected boolean requiresAuth() {
        return true;
    }

}
