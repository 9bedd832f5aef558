/*
 * Resolves the host URL of a named service from the cached token answer, and reports it through a
 * callback. getUrl scans the token's server list for the entry whose key equals getServiceName,
 * then builds the URL from that server's flags. fetchUrl tries getUrl first and, when it yields
 * nothing, makes one token request before trying again. createCall and getServiceClass return
 * null, so instances supply no call or service class of their own.
 */
package in.solralio.dortavel.user_module.common;

import in.solralio.api.client.auth.TokenApi;
import in.solralio.api.client.auth.TokenResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ApiRequest<U, T extends UMBaseRequest, L extends UMBaseResponse<L>>
        extends CustomerRequest<U, T, L> {
    @Override
    public Call<L> createCall(U service, T request) {
        return null;
    }

    @Override
    public Class<U> getServiceClass() {
        return null;
    }

    /**
     * Returns a URL for the first matching server; null when there is no token, no server list or
     * no match.
     */
    public String getUrl() {
        TokenResponse tokenResponse = getAuthToken();
        if (tokenResponse != null && tokenResponse.getServers() != null) {
            for (TokenResponse.Server server : tokenResponse.getServers()) {
                if (server.getKey().equals(getServiceName())) {
                    return buildUrl(server.isActive(), tokenResponse.isPremium(), server.getServerId(), getAuthServiceName());
                }
            }
        }
        return null;
    }

    /**
     * Hands the service's URL to the callback. Without a cached token answer (a fresh install that
     * has made no signed request yet) the token service is asked first, as this client's signed
     * requests do; null when no token can be had.
     */
    public void fetchUrl(final UrlCallback callback) {
        // getUrl is evaluated twice here, and each call rescans the cached token.
        if (getUrl() != null) {
            callback.onUrl(getUrl());
            return;
        }
        new Retrofit.Builder().baseUrl(getBaseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
                .create(TokenApi.class).requestToken(getAuthPath(), null).enqueue(new Callback<TokenResponse>() {
                    @Override
                    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                        if (response.body() != null && response.body().isValid()) {
                            saveAuthToken(response.body());
                        }
                        // Runs even when the answer was empty or invalid; getUrl then reads
                        // whatever the cache already held, which may still be null.
                        callback.onUrl(getUrl());
                    }

                    @Override
                    public void onFailure(Call<TokenResponse> call, Throwable t) {
                        callback.onUrl(null);
                    }
                });
    }

    public interface UrlCallback {
        void onUrl(String url);
    }

    @Override
    public String buildUrl(boolean active, boolean showServerId, String serverId, String serviceName) {
        String scheme = active ? "https://" : "http://";
        String endPoint = showServerId ? "" : "prv.";
        return scheme + endPoint + serverId + "." + serviceName;
    }

    public interface TemplateService {
        @GET("/v1/download/html")
        Call<String> fetchTemplate(@Query("templateKey") String key);
    }
}
