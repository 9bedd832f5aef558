/*
 * Resends the OTP for a backup-delete transaction. createCall builds multipart text parts "mo"
 * (mobile number) and "tid" (transaction id) from BackUpResendOtpRequest. It posts them with the
 * auth token header to /cloud-backup-delete/otp. It follows the same multipart pattern as the
 * delete-confirm service under the UMBaseApiCall base.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.dortavel.databackup.cloud.resource.request.BackUpResendOtpRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.BackUpResendOtpResponse;
import in.solralio.dortavel.user_module.common.UMBaseApiCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class BackUpResendOtpService extends UMBaseApiCall<BackUpResendOtpService.BackUpResendOtpApi, BackUpResendOtpRequest, BackUpResendOtpResponse> {

    @Override
    public Call<BackUpResendOtpResponse> createCall(BackUpResendOtpApi backUpResendOtpApi, BackUpResendOtpRequest backUpResendOtpRequest) {
        // BackUpResendOtpRequest.isValid returns true for any instance, so empty values are not
        // rejected by the request itself.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("mo", backUpResendOtpRequest.getMobileNumber()));
        parts.add(MultipartBody.Part.createFormData("tid", backUpResendOtpRequest.getTransactionId()));
        return backUpResendOtpApi.resendOtp(backUpResendOtpRequest.getAuthToken(), parts);
    }

    @Override
    public Class<BackUpResendOtpApi> getServiceClass() {
        return BackUpResendOtpApi.class;
    }


    /**
     * Shares the /cloud-backup-delete prefix with the otp-call endpoint, but takes multipart parts
     * instead of URL-encoded fields.
     */
    public interface BackUpResendOtpApi {
        @Multipart
        @POST("/cloud-backup-delete/otp")
        Call<BackUpResendOtpResponse> resendOtp(@Header("X-AUTHORIZATION") String authorization, @Part List<MultipartBody.Part> parts);
    }
}
