/*
 * Base for the anti-theft endpoints. BaseApiClient calls the untyped createCall, which casts its
 * arguments and goes through prepareCall, where the request's device id is overwritten with the
 * one stored in AntiTheftPrefs before the subclass builds its Retrofit call. execute hands a typed
 * request and callback to executeRequest, and getGson supplies a map keyed by X-USER-AUTH while a
 * user is signed in.
 */
package in.solralio.dortavel.antitheft.api.service;

import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.api.client.request.RequestSpec;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.antitheft.api.request.AntiTheftBaseApiRequest;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;
import in.solralio.dortavel.common.api.BaseApiClient;
import in.solralio.dortavel.common.api.BaseRequest;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public abstract class AntiTheftBaseApi<U, T extends BaseRequest, L extends BaseResponse<L>> extends BaseApiClient {

    @Override
    public Call createCall(Object service, RequestSpec requestSpec) {
        // The generic casts are unchecked, so a mismatched service or request surfaces as a
        // ClassCastException only later, in prepareCall or the subclass's createCall.
        return prepareCall((U) service, (T) requestSpec);
    }

    public Call<L> prepareCall(U service, T request) {
        ((AntiTheftBaseApiRequest) request).setDeviceId(AntiTheftPrefs.getInstance(DortavelApp.appContext).getDeviceId());
        return createCall(service, request);
    }

    public void execute(T request, ApiCallback<L> callback) {
        executeRequest(request, callback);
    }

    /**
     * override getHeaders method of BaseApiClient for adding the user-auth
     * header when the signed-in user has a token, else the default headers
     */
    @Override
    protected Map<String, String> getGson() {
        String userAuthToken = SignInManager.getAuthToken();
        Map<String, String> map;
        // A token of only whitespace counts as absent; when a token is present the parent's map is
        // replaced, not merged, so the result holds just this one entry.
        if (userAuthToken != null && !userAuthToken.trim().isEmpty()) {
            map = new HashMap<>();
            map.put("X-USER-AUTH", userAuthToken);
        } else {
            map = super.getGson();
        }
        return map;
    }

    protected abstract Call<L> createCall(U service, T request);
}
