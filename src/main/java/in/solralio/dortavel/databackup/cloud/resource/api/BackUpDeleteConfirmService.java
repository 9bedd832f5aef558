/*
 * Sends the OTP confirmation step of a cloud backup delete. createCall packs the request's device
 * id, OTP and transaction id into multipart text parts "did", "otp" and "tid". It posts them to
 * /cloud/backup-delete-confirm, with the request's auth token in the X-AUTHORIZATION header.
 * getServiceClass names the Retrofit interface whose instance createCall receives.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.dortavel.databackup.cloud.resource.request.BackUpDeleteConfirmRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.BackUpDeleteConfirmResponce;
import in.solralio.dortavel.user_module.common.UMBaseApiCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class BackUpDeleteConfirmService extends UMBaseApiCall<BackUpDeleteConfirmService.BackUpDeleteConfirmApi,
        BackUpDeleteConfirmRequest, BackUpDeleteConfirmResponce> {

    @Override
    public Call<BackUpDeleteConfirmResponce> createCall(BackUpDeleteConfirmApi backUpDeleteConfirmApi, BackUpDeleteConfirmRequest backUpDeleteConfirmRequest) {
        // Each value goes in as its own text part, keyed by these names, so the keys must match
        // what the endpoint reads.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("did", backUpDeleteConfirmRequest.getDeviceId()));
        parts.add(MultipartBody.Part.createFormData("otp", backUpDeleteConfirmRequest.getOtp()));
        parts.add(MultipartBody.Part.createFormData("tid", backUpDeleteConfirmRequest.getTransactionId()));
        return backUpDeleteConfirmApi.confirmDelete(backUpDeleteConfirmRequest.getAuthToken(), parts);
    }

    @Override
    public Class getServiceClass() {
        return BackUpDeleteConfirmApi.class;
    }

    public interface BackUpDeleteConfirmApi {
        @POST("/cloud/backup-delete-confirm")
        @Multipart
        Call<BackUpDeleteConfirmResponce> confirmDelete(@Header("X-AUTHORIZATION") String authorization, @Part List<MultipartBody.Part> parts);
    }
}
