/*
 * Asks the server to resend a one-time password for the backup deletion flow, posting under the
 * delete path's otp sub-path. The request object supplies the header token and is also sent whole
 * as the body. getServiceClass ties the generic type to the nested interface that createCall
 * receives.
 */
package in.solralio.dortavel.databackup.cloud.resource.api;

import in.solralio.dortavel.databackup.cloud.resource.request.BackUpResendOtpRequest;
import in.solralio.dortavel.databackup.cloud.resource.response.BackUpResendOtpResponse;
import in.solralio.dortavel.user_module.common.CustomerRequest;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public final class BackUpResendOtpResource extends CustomerRequest<BackUpResendOtpResource.BackUpResendOtpApi, BackUpResendOtpRequest, BackUpResendOtpResponse> {
    @Override
    @NotNull
    public Call<BackUpResendOtpResponse> createCall(@NotNull BackUpResendOtpApi backUpResendOtpApi, @NotNull BackUpResendOtpRequest backUpResendOtpRequest) {
        String authToken = backUpResendOtpRequest.getAuthToken();
        return backUpResendOtpApi.resendOtp(authToken, backUpResendOtpRequest);
    }

    @Override
    @NotNull
    public Class<BackUpResendOtpApi> getServiceClass() {
        return BackUpResendOtpApi.class;
    }

    public interface BackUpResendOtpApi {
        /**
         * Shares its base path with the delete endpoint; only the trailing otp segment tells the
         * two apart.
         */
        @POST("/v1/cloud/backup-delete/otp")
        @NotNull
        Call<BackUpResendOtpResponse> resendOtp(@Header("X-AUTHORIZATION") @NotNull String authToken, @Body @NotNull BackUpResendOtpRequest backUpResendOtpRequest);
    }
}
