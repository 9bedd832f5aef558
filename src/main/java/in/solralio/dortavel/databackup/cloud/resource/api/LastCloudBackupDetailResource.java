/*
 * Queries details of the most recent cloud backup. createCall forwards the request's auth token as
 * the X-AUTHORIZATION header and the request itself as the POST body, so whatever fields that
 * object exposes to the JSON converter are what the server sees. getServiceClass links the generic
 * interface type to the nested interface.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.dortavel.databackup.cloud.resource.request.LastCloudBackupDetailRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.LastCloudBackupDetailResponse;
import in.solralio.dortavel.user_module.common.CustomerRequest;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public final class LastCloudBackupDetailResource extends CustomerRequest<LastCloudBackupDetailResource.LastCloudBackupDetailApi, LastCloudBackupDetailRequest, LastCloudBackupDetailResponse> {
    @Override
    @NotNull
    public Call<LastCloudBackupDetailResponse> createCall(@NotNull LastCloudBackupDetailApi lastCloudBackupDetailServiceApi, @NotNull LastCloudBackupDetailRequest lastCloudBackupDetailRequest) {
        String authToken = lastCloudBackupDetailRequest.getAuthToken();
        return lastCloudBackupDetailServiceApi.lastBackupDetail(authToken, lastCloudBackupDetailRequest);
    }

    @Override
    @NotNull
    public Class<LastCloudBackupDetailApi> getServiceClass() {
        return LastCloudBackupDetailApi.class;
    }

    public interface LastCloudBackupDetailApi {
        @POST("/v1/cloud/last-backup")
        @NotNull
        Call<LastCloudBackupDetailResponse> lastBackupDetail(@Header("X-AUTHORIZATION") @NotNull String authToken, @Body @NotNull LastCloudBackupDetailRequest lastCloudBackupDetailRequest);
    }
}
