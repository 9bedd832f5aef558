/*
 * Supplies request headers for authenticated backup API clients. When a signed-in token exists it
 * sends only that token; otherwise it falls back to the parent client's default headers.
 */
package in.solralio.dortavel.databackup.api.base;

import in.solralio.dortavel.common.api.BaseApiClient;
import in.solralio.dortavel.common.api.BaseRequest;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.HashMap;
import java.util.Map;

public abstract class DBAuthApi<U, T extends BaseRequest, L extends BaseResponse<L>>
        extends BaseApiClient<U, T, L> {

    @Override
    public Map<String, String> getGson() {

        String token = SignInManager.getAuthToken();
        HashMap<String, String> authHeaderMap;
        Map<String, String> defaultHeaderMap;
        // A token made only of spaces counts as absent. A real token replaces the parent headers
        // rather than merging with them.
        if (token != null && !token.trim().isEmpty()) {
            authHeaderMap = new HashMap<>();
            authHeaderMap.put("X-USER-AUTH", token);
            defaultHeaderMap = authHeaderMap;
        } else {
            defaultHeaderMap = super.getGson();
        }
        return defaultHeaderMap;
    }
}
