/*
 * Uploads one backup file as a multipart POST. createCall builds form parts from the request
 * (device id, device name, file type, then the file with its own name and MIME type) and passes
 * them with the auth token to uploadFile. getConnectTimeout overrides the base value, choosing it
 * from the current network type.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.api.client.util.NetworkUtils;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.cloud.resource.request.SingleFileUploadServiceRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.FileUploadServiceResponse;
import in.solralio.dortavel.user_module.common.CustomerRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public final class SingleFileUploadResource extends CustomerRequest<SingleFileUploadResource.FileUploadApi, SingleFileUploadServiceRequest, FileUploadServiceResponse> {
    @Override
    @NotNull
    public Call<FileUploadServiceResponse> createCall(@NotNull FileUploadApi fileUploadApi, @NotNull SingleFileUploadServiceRequest fileUploadRequest) {
        // Parts go into the body in the order they are added, and each part carries its own field
        // name.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("did", fileUploadRequest.getDeviceId()));
        parts.add(MultipartBody.Part.createFormData("dn", fileUploadRequest.getDeviceName()));
        parts.add(MultipartBody.Part.createFormData("ft", String.valueOf(fileUploadRequest.getFileType())));
        File file = fileUploadRequest.getFile();
        // MediaType.parse yields null for a malformed MIME string, and the file part is then sent
        // without a content type. The file is read when the body is written, not here.
        parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse(fileUploadRequest.getMimeType()), fileUploadRequest.getFile())));
        String authToken = fileUploadRequest.getAuthToken();
        return fileUploadApi.uploadFile(authToken, parts);
    }

    @Override
    @NotNull
    public Class<FileUploadApi> getServiceClass() {
        return FileUploadApi.class;
    }

    @Override
    public long getConnectTimeout() {
        // Returns 180 when the reported network type equals 1 and 90 otherwise, checked again on
        // each call.
        return NetworkUtils.getNetworkType(DortavelApp.appContext) == 1 ? 180 : 90;
    }

    public interface FileUploadApi {
        @Multipart
        @POST("/v1/cloud/backup")
        @NotNull
        Call<FileUploadServiceResponse> uploadFile(@Header("X-AUTHORIZATION") @NotNull String authToken, @Part @NotNull List<MultipartBody.Part> parts);
    }
}
