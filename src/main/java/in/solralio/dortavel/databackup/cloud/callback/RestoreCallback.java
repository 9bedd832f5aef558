/*
 * Receives restore outcomes: success, error, a loaded list and per-item updates, each tagged with
 * the request's code.
 */
package in.solralio.dortavel.databackup.cloud.callback;

import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;

import java.util.List;

public interface RestoreCallback {
    /**
     * call on restore success
     */
    void onRestoreSuccess(int requestCode, CloudRestoreResponse response);

    void onRestoreError(int requestCode);

    void onRestoreListLoaded(int requestCode, List<CloudRestoreResponse> restoreResponses);

    void onRestoreUpdated(int requestCode, CloudRestoreResponse restoreResponse);

    /**
     * Returns whether the restore for this request code has been cancelled.
     */
    boolean isRestoreCancelled(int requestCode);
}
