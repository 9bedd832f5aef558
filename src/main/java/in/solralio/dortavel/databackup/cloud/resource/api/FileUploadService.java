/*
 * Uploads one backup file to /cloud/backup. createCall turns a SingleFileUploadServiceRequest into
 * multipart parts for device id, device name, file type and the file itself, sent with the auth
 * token header. getConnectTimeout overrides the base timeout with 180 or 90, chosen by the network
 * type NetworkUtils reports; the unit is whatever DBAuthApi applies. The request class supplies
 * its own getUrl from the cloud base URL string resource.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.api.client.util.NetworkUtils;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.api.base.DBAuthApi;
import in.solralio.dortavel.databackup.cloud.resource.request.SingleFileUploadServiceRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.FileUploadServiceResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class FileUploadService extends DBAuthApi<FileUploadService.FileUploadApi, SingleFileUploadServiceRequest, FileUploadServiceResponse> {

    @Override
    public Call<FileUploadServiceResponse> createCall(FileUploadService.FileUploadApi fileUploadApi, SingleFileUploadServiceRequest fileUploadServiceRequest) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("did", fileUploadServiceRequest.getDeviceId()));
        parts.add(MultipartBody.Part.createFormData("dn", fileUploadServiceRequest.getDeviceName()));
        // fileType is an int, so it is turned into text first; type 3 becomes the part value "3".
        parts.add(MultipartBody.Part.createFormData("ft", String.valueOf(fileUploadServiceRequest.getFileType())));
        // The file part streams the File from disk under the request's MIME type and uses the
        // file's own name as the upload filename; MediaType.parse returns null for a malformed
        // type string, leaving the part with no content type.
        parts.add(MultipartBody.Part.createFormData("file", fileUploadServiceRequest.getFile().getName(), RequestBody.create(MediaType.parse(fileUploadServiceRequest.getMimeType()), fileUploadServiceRequest.getFile())));
        return fileUploadApi.uploadBackup(fileUploadServiceRequest.getAuthToken(), parts);
    }

    @Override
    public Class<FileUploadApi> getServiceClass() {
        return FileUploadApi.class;
    }

    // Longer timeout when the network type is 1
    @Override
    public long getConnectTimeout() {
        // Network type 1 gives 180; any other value returned gives 90.
        return NetworkUtils.getNetworkType(DortavelApp.appContext) == 1 ? 180L : 90L;
    }

    public interface FileUploadApi {
        @POST("/cloud/backup")
        @Multipart
        Call<FileUploadServiceResponse> uploadBackup(@Header("X-AUTHORIZATION") String token, @Part List<MultipartBody.Part> parts);
    }

}
