/*
 * Fetches restore data for a backup from the server. The call is a POST whose body is the request
 * object and whose header carries the token taken from it. createCall builds the Call without
 * running it, and getServiceClass gives the interface that createCall's first argument implements.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.dortavel.databackup.cloud.resource.request.FileDownloadServiceRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.FileDownloadServiceResponse;
import in.solralio.dortavel.user_module.common.CustomerRequest;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public final class FileDownloadResource extends CustomerRequest<FileDownloadResource.FileDownloadApi, FileDownloadServiceRequest, FileDownloadServiceResponse> {
    @Override
    @NotNull
    public Call<FileDownloadServiceResponse> createCall(@NotNull FileDownloadApi fileDownloadApi, @NotNull FileDownloadServiceRequest fileDownloadServiceRequest) {
        String authToken = fileDownloadServiceRequest.getAuthToken();
        return fileDownloadApi.downloadFile(authToken, fileDownloadServiceRequest);
    }

    @Override
    @NotNull
    public Class<FileDownloadApi> getServiceClass() {
        return FileDownloadApi.class;
    }

    public interface FileDownloadApi {
        /**
         * The path is restore, not download, so renaming the method leaves the endpoint unchanged.
         */
        @POST("/v1/cloud/restore")
        @NotNull
        Call<FileDownloadServiceResponse> downloadFile(@Header("X-AUTHORIZATION") @NotNull String authToken, @Body @NotNull FileDownloadServiceRequest fileDownloadServiceRequest);
    }
}
