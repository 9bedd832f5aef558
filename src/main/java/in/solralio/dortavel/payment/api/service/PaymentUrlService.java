/*
 * Builds a base URL from the server list in the TokenResponse from getAuthToken, matching on
 * getServiceName, then appends basePath; no Retrofit interface is bound, so createCall and
 * getServiceClass return null.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.api.client.auth.TokenResponse;
import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.common.UMBaseRequest;
import in.solralio.dortavel.user_module.common.UMBaseResponse;

import retrofit2.Call;

public class PaymentUrlService<U, T extends UMBaseRequest, L extends UMBaseResponse<L>> extends CustomerRequest<U, T, L> {
    /**
     * Appended after the host by resolveUrl; public and mutable, so callers can change it before
     * resolving.
     */
    public String basePath = "/";


    // Base URL of the server whose key matches this service, or null if none does.
    public String resolveUrl() {
        TokenResponse tokenResponse = getAuthToken();
        if (tokenResponse != null && tokenResponse.getServers() != null) {
            for (TokenResponse.Server server : tokenResponse.getServers()) {
                // The first server whose key equals getServiceName() wins, and any later match is
                // ignored.
                if (server.getKey().equals(getServiceName())) {
                    return buildUrl(server.isActive(), tokenResponse.isPremium(), server.getServerId(),
                            getAuthServiceName()) + basePath;
                }
            }
        }
        return null;
    }

    @Override
    public String buildUrl(boolean isSecure, boolean isPremium, String sid, String domain) {
        StringBuilder builder = new StringBuilder();
        builder.append(isSecure ? "https://" : "http://");
        builder.append(isPremium ? "" : "prv.");
        builder.append(sid).append(".");
        builder.append(domain);
        return builder.toString();
    }

    @Override
    public Call<L> createCall(U serviceApi, T request) {
        return null;
    }

    @Override
    public Class<U> getServiceClass() {
        return null;
    }
}
