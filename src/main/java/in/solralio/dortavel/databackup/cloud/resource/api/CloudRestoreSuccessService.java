/*
 * Reports a completed cloud restore. createCall forwards the auth token, device id, device name,
 * the date held in the request, and a JSON array built from its BackUpSuccessItem list. These go
 * as URL-encoded fields "did", "dn", "dt" and "bl" to /cloud/restore-success.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.dortavel.databackup.api.base.DBAuthApi;
import in.solralio.dortavel.databackup.cloud.resource.request.CloudRestoreSuccessRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreSuccessResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class CloudRestoreSuccessService extends DBAuthApi<CloudRestoreSuccessService.CloudRestoreSuccessApi, CloudRestoreSuccessRequest, CloudRestoreSuccessResponse> {
    @Override
    public Call<CloudRestoreSuccessResponse> createCall(CloudRestoreSuccessApi cloudRestoreSuccessApi, CloudRestoreSuccessRequest cloudRestoreSuccessRequest) {
        // getBlListToJson serialises the list with Gson here, so one item with type 1 and token x
        // gives bl = [{"bt":1,"tk":"x"}]; a null list becomes the text null.
        return cloudRestoreSuccessApi.restoreSuccess(cloudRestoreSuccessRequest.getAuthToken(), cloudRestoreSuccessRequest.getDeviceId(),
                cloudRestoreSuccessRequest.getDeviceName(), cloudRestoreSuccessRequest.getDate(), cloudRestoreSuccessRequest.getBlListToJson());
    }

    @Override
    public Class<CloudRestoreSuccessApi> getServiceClass() {
        return CloudRestoreSuccessApi.class;
    }

    /**
     * dt here is the date passed into the request constructor, whereas the backup-delete call
     * stamps the current clock.
     */
    public interface CloudRestoreSuccessApi {
        @POST("/cloud/restore-success")
        @FormUrlEncoded
        Call<CloudRestoreSuccessResponse> restoreSuccess(@Header("X-AUTHORIZATION") String token, @Field("did") String deviceId,
                                                         @Field("dn") String deviceName, @Field("dt") long date, @Field("bl") String blListToJson);
    }
}
