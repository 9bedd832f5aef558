/*
 * Sends the confirmation step of a cloud backup deletion. createCall takes the auth token out of
 * the request object and passes it, along with that same object as the JSON body, to the Retrofit
 * interface method, which posts to the confirm path. getServiceClass names the nested interface,
 * so the instance handed to createCall implements it.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.dortavel.databackup.cloud.resource.request.BackUpDeleteConfirmRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.BackUpDeleteConfirmResponce;
import in.solralio.dortavel.user_module.common.CustomerRequest;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public final class BackUpDeleteConfirmResource extends CustomerRequest<BackUpDeleteConfirmResource.BackUpDeleteConfirmApi, BackUpDeleteConfirmRequest, BackUpDeleteConfirmResponce> {
    @Override
    @NotNull
    public Call<BackUpDeleteConfirmResponce> createCall(@NotNull BackUpDeleteConfirmApi backUpDeleteConfirmApi, @NotNull BackUpDeleteConfirmRequest backUpDeleteConfirmRequest) {
        String authToken = backUpDeleteConfirmRequest.getAuthToken();
        return backUpDeleteConfirmApi.confirmBackUpDelete(authToken, backUpDeleteConfirmRequest);
    }

    @Override
    @NotNull
    public Class<BackUpDeleteConfirmApi> getServiceClass() {
        return BackUpDeleteConfirmApi.class;
    }

    public interface BackUpDeleteConfirmApi {
        /**
         * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
         * segment of the base URL.
         */
        @POST("/v1/cloud/backup-delete-confirm")
        @NotNull
        Call<BackUpDeleteConfirmResponce> confirmBackUpDelete(@Header("X-AUTHORIZATION") @NotNull String authToken, @Body @NotNull BackUpDeleteConfirmRequest backUpDeleteConfirmRequest);
    }
}
