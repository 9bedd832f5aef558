/*
 * Fetches details of the latest cloud backup for a device. createCall passes the auth token as
 * X-AUTHORIZATION and the device id and name as URL-encoded fields "did" and "dn" to
 * /cloud/lastbackup. It follows the same DBAuthApi pattern as the restore and delete services, and
 * getServiceClass names the Retrofit interface.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.dortavel.databackup.api.base.DBAuthApi;
import in.solralio.dortavel.databackup.cloud.resource.request.LastCloudBackupDetailRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.LastCloudBackupDetailResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class LastCloudBackupDetailService extends DBAuthApi<LastCloudBackupDetailService.LastCloudBackupDetailApi, LastCloudBackupDetailRequest, LastCloudBackupDetailResponse> {

    @Override
    public Call<LastCloudBackupDetailResponse> createCall(LastCloudBackupDetailApi lastCloudBackupDetailApi, LastCloudBackupDetailRequest lastCloudBackupDetailRequest) {
        return lastCloudBackupDetailApi.lastBackupDetail(lastCloudBackupDetailRequest.getAuthToken(), lastCloudBackupDetailRequest.getDeviceId(),lastCloudBackupDetailRequest.getDeviceName());
    }

    @Override
    public Class<LastCloudBackupDetailApi> getServiceClass() {
        return LastCloudBackupDetailApi.class;
    }

    /**
     * Same fields as the restore call; only the path and response type differ.
     */
    public interface LastCloudBackupDetailApi {
        @FormUrlEncoded
        @POST("/cloud/lastbackup")
        Call<LastCloudBackupDetailResponse> lastBackupDetail(@Header("X-AUTHORIZATION") String authToken, @Field("did") String deviceId, @Field("dn") String deviceName);
    }
}
