/*
 * Describes the invoice download call: a GET that puts the auth token in the X-AUTHORIZATION
 * header and the order id in the query parameter oid. createCall maps a DownloadInvoiceRequest
 * onto the Retrofit service. Separately, getInvoiceUrl builds a host address from the server list
 * in the token.
 */
package in.solralio.dortavel.user_module.resource.order_detail.api;

import in.solralio.api.client.auth.TokenResponse;
import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.order_detail.request.DownloadInvoiceRequest;
import in.solralio.dortavel.user_module.resource.order_detail.response.DownloadInvoiceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class DownloadInvoiceApi extends CustomerRequest<DownloadInvoiceApi.DownloadInvoiceService, DownloadInvoiceRequest, DownloadInvoiceResponse> {
    @Override
    public Call<DownloadInvoiceResponse> createCall(DownloadInvoiceService service, DownloadInvoiceRequest request) {
        return service.downloadInvoice(request.getAuthToken(), request.getOrderId());
    }

    @Override
    public Class<DownloadInvoiceService> getServiceClass() {
        return DownloadInvoiceService.class;
    }

    @Override
    public String buildUrl(boolean isDomain, boolean isPrimary, String serverId, String serverName) {
        StringBuilder builder = new StringBuilder();
        builder.append(isDomain ? "https://" : "http://");
        builder.append(isPrimary ? "" : "prv.");
        builder.append(serverId).append(".");
        builder.append(serverName);
        return builder.toString();
    }

    public String getInvoiceUrl() {
        TokenResponse authToken = getAuthToken();
        if (null != authToken && null !=  authToken.getServers()) {
            for (TokenResponse.Server server : authToken.getServers()) {
                // The first server whose key equals this service's name wins; its active flag
                // picks the scheme and the token's premium flag picks the prefix.
                if(server.getKey().equals(getServiceName())) {
                    return buildUrl(server.isActive(), authToken.isPremium(), server.getServerId(), getAuthServiceName());
                }
            }
        }
        // Reached when there is no token, no server list or no matching key.
        return null;
    }

    interface DownloadInvoiceService {

        @GET("/v1/order/detail/download-receipt")
        Call<DownloadInvoiceResponse> downloadInvoice(@Header("X-AUTHORIZATION") String token, @Query("oid") String orderId);
    }
}
