package in.solralio.dortavel.databackup.cloud.callback;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.databackup.cloud.resource.response.FileUploadServiceResponse;

/**
 * Receives the result of a file upload, either the service response or an ApiError.
 */
public interface UploadCallback {
    /**
     * call on upload success
     *
     * @param response FileUploadServiceResponse
     */
    void onUploadSuccess(FileUploadServiceResponse response);

    /**
     * call on upload failure
     *
     * @param error cloud error object
     */
    void onUploadFailure(ApiError error);

}
