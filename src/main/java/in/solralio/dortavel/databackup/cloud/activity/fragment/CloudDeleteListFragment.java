/*
 * Lets the user pick cloud backup entries to delete, reusing the restore list screen from
 * CloudRestoreFragment with a delete adapter and its own heading. When start is pressed, the
 * per-type selections in restoreMap are regrouped into one BackupResponse per type and passed as
 * the deletion_list extra to CloudDeleteConfirmActivity.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.cloud.activity.CloudDeleteConfirmActivity;
import in.solralio.dortavel.databackup.cloud.adapter.CloudDeleteAdapter;
import in.solralio.dortavel.databackup.cloud.resource.response.BackupResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.FileDownloadServiceResponse;

import java.util.ArrayList;
import java.util.List;

public class CloudDeleteListFragment extends CloudRestoreFragment {

    /**
     * Returned as the parent type. The backup detail sits in the arguments under back_up_detail,
     * the same key the restore list factory uses.
     */
    public static CloudRestoreFragment showBackupDetail(FileDownloadServiceResponse response) {
        CloudRestoreFragment frag = new CloudDeleteListFragment();
        Bundle args = new Bundle();
        args.putParcelable("back_up_detail", response);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleText = (TextView) view.findViewById(R.id.mainHeading);
        // Runs after super.onViewCreated so this heading replaces the one set by the shared
        // layout.
        titleText.setText(R.string.select_data_to_delete);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<BackupResponse> list) {
        return new CloudDeleteAdapter(getActivity(), list, CloudDeleteListFragment.this);
    }

    @Override
    protected void onStartClicked() {
        super.onStartClicked();
        // An empty map means no type was touched at all. A type can still be present with an empty
        // list, which the later count catches.
        if (restoreMap.isEmpty()) {
            showMessage("Please select data to Delete.");
        } else {
            List<BackupResponse> backupResponseList = new ArrayList<>();
            int seletionCount = 0;
            for (Integer restoreType : restoreMap.keySet()) {
                BackupResponse backupResponse = new BackupResponse();
                backupResponse.setBackupType(restoreType);
                // Totals selections across all types. For example, a map of {type A: [], type B:
                // []} is non-empty but sums to 0, so the second message is shown instead of
                // opening the confirm screen.
                seletionCount += restoreMap.get(restoreType).size();
                backupResponse.setCloudRestoreResponses(restoreMap.get(restoreType));
                backupResponseList.add(backupResponse);
            }
            if (seletionCount <= 0)
                showMessage("Please select data for delete");
            else {
                Intent intent = new Intent(getActivity(), CloudDeleteConfirmActivity.class);
                intent.putExtra("deletion_list", (ArrayList) backupResponseList);
                // Started on the activity rather than the fragment, so the activity's
                // onActivityResult receives request code 8812.
                getActivity().startActivityForResult(intent, 8812);
            }
        }
    }

}
