/*
 * Receives the outcome of a backup upload: the service response on success, or the ApiError on
 * failure.
 */
package in.solralio.dortavel.databackup.cloud.callback;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.databackup.cloud.resource.response.FileUploadServiceResponse;

public interface CloudUploadCallback {
    void onUploadSuccess(FileUploadServiceResponse response);
    void onUploadError(ApiError error);
}
