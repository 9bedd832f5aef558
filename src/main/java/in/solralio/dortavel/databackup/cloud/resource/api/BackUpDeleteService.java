/*
 * Requests deletion of cloud backups for a device. createCall takes the auth token, device id,
 * device name, a fresh timestamp and the comma-joined token list from BackUpDeleteRequest. It
 * sends them as URL-encoded fields "did", "dn", "dt" and "tks" to /cloud/backup-delete, with the
 * token in the X-AUTHORIZATION header. Unlike the OTP services, it extends DBAuthApi.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.dortavel.databackup.api.base.DBAuthApi;
import in.solralio.dortavel.databackup.cloud.resource.request.BackUpDeleteRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.BackUpDeleteResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class BackUpDeleteService extends DBAuthApi<BackUpDeleteService.BackUpDeleteApi, BackUpDeleteRequest, BackUpDeleteResponse> {

    @Override
    public Call<BackUpDeleteResponse> createCall(BackUpDeleteApi backUpDeleteApi, BackUpDeleteRequest backUpDeleteRequest) {
        // getCurrentTimeInMilli reads the clock when the call is built, so dt is the moment
        // createCall runs, not when the request was filled in.
        return backUpDeleteApi.deleteBackup(backUpDeleteRequest.getAuthToken(),
                backUpDeleteRequest.getDeviceId(), backUpDeleteRequest.getDeviceName(),backUpDeleteRequest.getCurrentTimeInMilli(), backUpDeleteRequest.getTokens());
    }

    @Override
    public Class<BackUpDeleteApi> getServiceClass() {
        return BackUpDeleteApi.class;
    }

    /**
     * Every parameter besides the header is a form field; the long dt is sent as its decimal text.
     */
    public interface BackUpDeleteApi {
        @POST("/cloud/backup-delete")
        @FormUrlEncoded
        Call<BackUpDeleteResponse> deleteBackup(@Header("X-AUTHORIZATION") String authorization,
                                                @Field("did") String deviceId,
                                                @Field("dn") String deviceName,
                                                @Field("dt")long currentTimeInMilli,
                                                @Field("tks") String tokens);
    }
}
