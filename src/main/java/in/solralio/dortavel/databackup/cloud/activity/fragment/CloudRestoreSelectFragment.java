/*
 * Lets the user pick cloud backups to restore and passes the picks on to the restore screen.
 * Selections live in the inherited restoredItems map, keyed by backup type value. onStartClicked
 * packs one response per type into a Bundle, keyed by that type's label. It then starts
 * CloudRestoreActivity for a result when hosted by MainActivity, or adds a CloudRestoreFragment
 * otherwise. A successful return for request 68 clears the selections.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudRestoreActivity;
import in.solralio.dortavel.databackup.cloud.adapter.BackupType;
import in.solralio.dortavel.databackup.cloud.adapter.RestoreListAdapter;
import in.solralio.dortavel.databackup.cloud.resource.response.BackupResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.FileDownloadServiceResponse;

import java.util.List;

public class CloudRestoreSelectFragment extends BackupRestoreFragment {
    /**
     * Stores the download response as a parcelable argument under "back_up_detail" before the
     * fragment is shown.
     */
    public static BackupRestoreFragment showBackupList(FileDownloadServiceResponse response) {
        BackupRestoreFragment fragment = new CloudRestoreSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("back_up_detail", response);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected RecyclerView.Adapter createAdapter(List<BackupResponse> backupResponses) {
        // Passes this fragment to the adapter together with the backup list.
        return new RestoreListAdapter(getActivity(), backupResponses, CloudRestoreSelectFragment.this);
    }

    @Override
    protected void onStartClicked() {
        super.onStartClicked();
        // Stops with a prompt when nothing is selected, so the restore screen never opens with an
        // empty bundle.
        if (restoredItems.isEmpty()) {
            showMessage("Please select data to Restore.");
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof MainActivity) {
                Bundle bundle = new Bundle();
                List<CloudRestoreResponse> temp;
                for (int fileType : restoredItems.keySet()) {
                    temp = restoredItems.get(fileType);
                    // Only the first response of each type's list is forwarded, and null or empty
                    // lists are skipped; a type holding [a, b] sends just a under its label.
                    if (temp != null && temp.size() > 0)
                        bundle.putParcelable(BackupType.fromValue(fileType).getLabel(), temp
                                .get(0));
                }

                Intent intent = new Intent(activity, CloudRestoreActivity.class);
                intent.putExtra("backupSelected", bundle);
                // Request code 68 must match the check in onActivityResult, or the selections
                // won't be cleared after the restore.
                startActivityForResult(intent, 68);
            } else {
                // Any host other than MainActivity is cast to BaseActivity and gets the restore
                // fragment added with a fade animation.
                CloudRestoreFragment fragment = new CloudRestoreFragment();
                Bundle arguments = new Bundle();
                List<CloudRestoreResponse> temp;
                for (int fileType : restoredItems.keySet()) {
                    temp = restoredItems.get(fileType);
                    if (temp != null && temp.size() > 0)
                        arguments.putParcelable(BackupType.fromValue(fileType).getLabel(), temp
                                .get(0));
                }
                fragment.setArguments(arguments);
                ((BaseActivity) activity).addFragmentAnimated(fragment, true,
                        R.anim.alpha_anim_visible, R.anim.alpha_anim_invisible);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 68) {
            if (resultCode == Activity.RESULT_OK) {
                if (recyclerView != null && recyclerView.getAdapter() != null && recyclerView
                        .getAdapter() instanceof RestoreListAdapter) {
                    // Clears the map and the adapter's selections together so both stay in step;
                    // neither is cleared unless the adapter is a RestoreListAdapter.
                    restoredItems.clear();
                    ((RestoreListAdapter) recyclerView.getAdapter()).clearSelections();
                }
            }
        }
    }
}
