/*
 * Requests deletion of a cloud backup. createCall reads the auth token from the request, then
 * hands the token and the request to deleteBackUp. Retrofit turns that into a POST with the token
 * in the X-AUTHORIZATION header and the request serialized as the body.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.dortavel.databackup.cloud.resource.request.BackUpDeleteRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.BackUpDeleteResponse;
import in.solralio.dortavel.user_module.common.CustomerRequest;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public final class BackUpDeleteResource extends CustomerRequest<BackUpDeleteResource.BackUpDeleteApi, BackUpDeleteRequest, BackUpDeleteResponse> {
    @Override
    @NotNull
    public Call<BackUpDeleteResponse> createCall(@NotNull BackUpDeleteApi backUpDeleteApi, @NotNull BackUpDeleteRequest backUpDeleteRequest) {
        String authToken = backUpDeleteRequest.getAuthToken();
        // This only builds the Call; nothing is sent until the caller executes or enqueues it, and
        // each Call can run once.
        return backUpDeleteApi.deleteBackUp(authToken, backUpDeleteRequest);
    }

    @Override
    @NotNull
    public Class<BackUpDeleteApi> getServiceClass() {
        return BackUpDeleteApi.class;
    }

    public interface BackUpDeleteApi {
        @POST("/v1/cloud/backup-delete")
        @NotNull
        Call<BackUpDeleteResponse> deleteBackUp(@Header("X-AUTHORIZATION") @NotNull String authToken, @Body @NotNull BackUpDeleteRequest backUpDeleteRequest);
    }
}
