/*
 * Turns a generic request spec into a Retrofit call and works out the host for a service. execute
 * casts the service and spec to the subclass's types. buildCall then stamps the stored device id
 * onto the request and hands off to the subclass's createCall. resolveApiUrl looks through the
 * auth token's server list for the entry whose key equals getServiceName and builds an https
 * address from it. It returns null when there is no token, no server list or no match.
 */
package in.solralio.dortavel.antitheft.api.service;

import in.solralio.api.client.auth.TokenResponse;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.api.client.request.RequestSpec;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.antitheft.api.request.AntiTheftBaseApiRequest;
import in.solralio.dortavel.antitheft.util.AntiTheftPreferences;
import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.common.UMBaseRequest;
import in.solralio.dortavel.user_module.common.UMBaseResponse;

import retrofit2.Call;

public abstract class BaseApi<U, T extends UMBaseRequest, L extends UMBaseResponse<L>> extends CustomerRequest {

    @Override
    public Call execute(Object service, RequestSpec spec) {
        // The casts are unchecked; a spec that is not really a T fails with a ClassCastException.
        return buildCall((U)service, (T)(UMBaseRequest)spec);
    }

    public Call<L> buildCall(U service, T request) {
        // The device id is read from preferences on every call. The request must be an
        // AntiTheftBaseApiRequest, or the cast below throws.
        AntiTheftPreferences preferences = AntiTheftPreferences.getInstance(DortavelApp.appContext);

        ((AntiTheftBaseApiRequest)request).setDeviceId(preferences.getDeviceId());

        return createCall( service, request);
    }

    public void sendRequest(T request, ApiCallback<L> callback) {
        super.sendRequest(request, callback);
    }

    protected abstract Call<L> createCall(U service, T request);

    public String resolveApiUrl() {
        TokenResponse tokenResponse = getAuthToken();
        if (tokenResponse != null && tokenResponse.getServers() != null) {
            // The first server whose key matches wins; later entries with the same key are
            // ignored.
            for (TokenResponse.Server server : tokenResponse.getServers()) {
                if (server.getKey().equals(getServiceName())) {
                    // The server's active flag is passed as secure, but buildUrl always uses https
                    // whatever that flag is.
                    return buildUrl(server.isActive(), tokenResponse.isPremium(),
                            server.getServerId(), getAuthServiceName());
                }
            }
        }
        return null;
    }

    @Override
    public String buildUrl(boolean secure,
                           boolean premium, String resourceId, String serviceName) {
        String protocol = "https://";
        String premPrefix = premium ? "" : "prv.";
        StringBuilder share_url_str_builder = new StringBuilder();
        share_url_str_builder.append(protocol);
        share_url_str_builder.append(premPrefix);
        share_url_str_builder.append(resourceId);
        share_url_str_builder.append(".");
        share_url_str_builder.append(serviceName);
        return share_url_str_builder.toString();
    }
}
