/*
 * Lets the rows of a restore list record or clear the backup items chosen at their position;
 * CloudRestoreFragment keeps these in a position-keyed map.
 */
package in.solralio.dortavel.databackup.cloud.callback;

import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;

import java.util.List;

public interface CloudRestoreCallback {
    void removeRestoreResponse(int position);
    void setRestoreResponses(int position,List<CloudRestoreResponse> restoreSelected);
    void setRestoreResponse(int position,CloudRestoreResponse restoreSelected);
    void addRestoreResponse(int position,CloudRestoreResponse restoreSelected);
    boolean hasRestoreResponse(int position);
}
