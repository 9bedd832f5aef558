/*
 * Confirmation screen for deleting cloud backups. It takes the parcelled backup list from its
 * intent and shows CloudDeleteFragment for it, closing at once when there is nothing to delete.
 */
package in.solralio.dortavel.databackup.cloud.activity;

import android.os.Bundle;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.activity.DBBaseActivity;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudDeleteFragment;
import in.solralio.dortavel.databackup.cloud.resource.response.BackupResponse;

import java.util.ArrayList;

public class CloudDeleteConfirmActivity extends DBBaseActivity {

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.delete_confirm_container);
        onMessage(getString(R.string.title_cloud_delete));
        // The fragment's arguments use this same key.
        ArrayList<BackupResponse> backups
                = getIntent().getParcelableArrayListExtra(CloudDeleteFragment.DELETION_LIST_KEY);

        // A missing or empty list finishes the activity without showing any fragment, for example
        // when the intent was started with no DELETION_LIST_KEY extra.
        if (backups != null && !backups.isEmpty()) {
            onToggle(CloudDeleteFragment.newInstance(backups), false);
        }
        else {
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delete_confirmation;
    }

    @Override
    public void setProgressVisible(boolean show) {
        if (show) {
            showProgress();
        } else {
            hideProgress();
        }
    }
}
