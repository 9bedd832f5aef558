/*
 * Shared parent for profile API clients, restricting requests to ProfileBaseRequest and responses
 * to ProfileBaseResponse types. It exposes a public execute that hands the request and callback to
 * the base client, and builds a map with the signed-in token under X-USER-AUTH, or the base
 * class's map when the token is null or blank.
 */
package in.solralio.dortavel.user_module.profile.api.client;

import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseApiClient;
import in.solralio.dortavel.user_module.profile.api.request.ProfileBaseRequest;
import in.solralio.dortavel.user_module.profile.api.response.ProfileBaseResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.HashMap;
import java.util.Map;

public abstract class ProfileBaseApi<U, T extends ProfileBaseRequest, L extends ProfileBaseResponse<L>>
        extends BaseApiClient<U, T, L> {

    /**
     * Adds no behaviour of its own; it only forwards to executeRequest.
     */
    public void execute(T request, ApiCallback<L> callback) {
        executeRequest(request, callback);
    }

    @Override
    public Map<String, String> getGson() {
        String accessToken = SignInManager.getAuthToken();
        Map<String, String> gson;
        // Blank tokens such as "" or " " take the fallback branch.
        if (accessToken != null && !accessToken.trim().isEmpty()) {
            gson = new HashMap<String, String>();
            gson.put("X-USER-AUTH", accessToken);
        } else {
            gson = super.getGson();
        }

        return gson;
    }
}
