/*
 * Posts a backup-delete transaction id as URL-encoded field "tid" to
 * /cloud-backup-delete/otp-call. The request's auth token goes in the X-AUTHORIZATION header.
 * createCall maps BackUpOtpOnCallRequest onto the interface method, and getServiceClass names that
 * interface for the UMBaseApiCall base.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.dortavel.databackup.cloud.resource.request.BackUpOtpOnCallRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.BackUpOtpOnCallResponse;
import in.solralio.dortavel.user_module.common.UMBaseApiCall;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class BackUpOtpOnCallService extends UMBaseApiCall<BackUpOtpOnCallService.BackUpOtpOnCallApi,
        BackUpOtpOnCallRequest, BackUpOtpOnCallResponse> {

    @Override
    public Call<BackUpOtpOnCallResponse> createCall(BackUpOtpOnCallApi backUpOtpOnCallApi, BackUpOtpOnCallRequest backUpOtpOnCallRequest) {
        return backUpOtpOnCallApi.requestOtpCall(backUpOtpOnCallRequest.getAuthToken(), backUpOtpOnCallRequest.getTransactionId());
    }

    @Override
    public Class<BackUpOtpOnCallApi> getServiceClass() {
        return BackUpOtpOnCallApi.class;
    }

    /**
     * Declared package-private, unlike the other service interfaces here, so only code in this
     * package can name it.
     */
    interface BackUpOtpOnCallApi {
        @FormUrlEncoded
        @POST("/cloud-backup-delete/otp-call")
        Call<BackUpOtpOnCallResponse> requestOtpCall(@Header("X-AUTHORIZATION") String authorization, @Field("tid") String tid);
    }
}
