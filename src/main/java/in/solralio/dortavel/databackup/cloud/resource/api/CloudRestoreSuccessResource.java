/*
 * Reports a finished cloud restore to the server. createCall copies the auth token out of the
 * request into the X-AUTHORIZATION header argument and passes the same request as the JSON body.
 * The returned Call is lazy, so the caller decides when it runs. getServiceClass returns the
 * nested interface so the type parameter and the service instance match.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.dortavel.databackup.cloud.resource.request.CloudRestoreSuccessRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreSuccessResponse;
import in.solralio.dortavel.user_module.common.CustomerRequest;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public final class CloudRestoreSuccessResource extends CustomerRequest<CloudRestoreSuccessResource.CloudRestoreSuccessApi, CloudRestoreSuccessRequest, CloudRestoreSuccessResponse> {
    @Override
    @NotNull
    public Call<CloudRestoreSuccessResponse> createCall(@NotNull CloudRestoreSuccessApi cloudRestoreSuccessServiceApi, @NotNull CloudRestoreSuccessRequest cloudRestoreSuccessRequest) {
        String authToken = cloudRestoreSuccessRequest.getAuthToken();
        return cloudRestoreSuccessServiceApi.restoreSuccess(authToken, cloudRestoreSuccessRequest);
    }

    @Override
    @NotNull
    public Class<CloudRestoreSuccessApi> getServiceClass() {
        return CloudRestoreSuccessApi.class;
    }

    public interface CloudRestoreSuccessApi {
        @POST("/v1/cloud/restore-success")
        @NotNull
        Call<CloudRestoreSuccessResponse> restoreSuccess(@Header("X-AUTHORIZATION") @NotNull String authToken, @Body @NotNull CloudRestoreSuccessRequest cloudRestoreSuccessRequest);
    }
}
