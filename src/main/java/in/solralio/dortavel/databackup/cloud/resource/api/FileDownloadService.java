/*
 * Requests restore data for a device. createCall sends the auth token in the X-AUTHORIZATION
 * header and the device id and name as URL-encoded fields "did" and "dn" to /cloud/restore. The
 * answer is parsed into FileDownloadServiceResponse. It uses the same DBAuthApi base as the other
 * cloud calls.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.dortavel.databackup.api.base.DBAuthApi;
import in.solralio.dortavel.databackup.cloud.resource.request.FileDownloadServiceRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.FileDownloadServiceResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class FileDownloadService extends DBAuthApi<FileDownloadService.FileDownloadApi, FileDownloadServiceRequest, FileDownloadServiceResponse> {

    @Override
    public Call<FileDownloadServiceResponse> createCall(FileDownloadApi fileDownloadApi, FileDownloadServiceRequest fileDownloadServiceRequest) {
        return fileDownloadApi.restoreFiles(fileDownloadServiceRequest.getAuthToken(), fileDownloadServiceRequest.getDeviceId(), fileDownloadServiceRequest.getDeviceName());
    }

    @Override
    public Class<FileDownloadApi> getServiceClass() {
        return FileDownloadApi.class;
    }

    public interface FileDownloadApi {
        @POST("/cloud/restore")
        @FormUrlEncoded
        Call<FileDownloadServiceResponse> restoreFiles(@Header("X-AUTHORIZATION") String authorization, @Field("did") String deviceId, @Field("dn") String deviceName);
    }

}
