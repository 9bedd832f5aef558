package in.solralio.dortavel.user_module.common;

import in.solralio.api.client.auth.TokenResponse;

import retrofit2.Call;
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
