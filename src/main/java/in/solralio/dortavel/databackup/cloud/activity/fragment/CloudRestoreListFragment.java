/*
 * Restore counterpart of the delete list. It uses the same factory and argument key, swaps in the
 * restore adapter, and on start packs the first selected entry of each backup type into a Bundle
 * keyed by that type's label. Inside MainActivity the bundle goes to CloudRestoreActivity as the
 * backupSelected extra. In any other host it becomes the arguments of a
 * CloudRestoreProgressFragment added with a fade animation. That fragment reads the entries back
 * by the same BackupType labels, so the keys must stay in step.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudRestoreActivity;
import in.solralio.dortavel.databackup.cloud.adapter.BackupType;
import in.solralio.dortavel.databackup.cloud.adapter.CloudRestoreAdapter;
import in.solralio.dortavel.databackup.cloud.resource.response.BackupResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.FileDownloadServiceResponse;

import java.util.List;

public class CloudRestoreListFragment extends CloudRestoreFragment {

    public static CloudRestoreFragment showBackupDetail(FileDownloadServiceResponse response) {
        CloudRestoreFragment frag = new CloudRestoreListFragment();
        Bundle args = new Bundle();
        args.putParcelable("back_up_detail", response);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<BackupResponse> list) {
        // Passes this fragment to the adapter so row selections can land in the inherited
        // restoreMap.
        return new CloudRestoreAdapter(getActivity(), list, CloudRestoreListFragment.this);
    }

    protected void onStartClicked() {
        super.onStartClicked();
        if (restoreMap.isEmpty()) {
            showMessage("Please select data to Restore.");
        } else {
            FragmentActivity fragmentActivity = getActivity();
            // A detached fragment has no activity, so the click is silently ignored.
            if (fragmentActivity != null) {
                if (fragmentActivity instanceof MainActivity) {
                    Bundle bundle = new Bundle();
                    for (Integer restoreType : restoreMap.keySet()) {
                        List<CloudRestoreResponse> list = restoreMap.get(restoreType);
                        // Null or empty lists are skipped. Only the first entry is taken, so extra
                        // selections of the same type are dropped.
                        if (list != null && list.size() > 0) {
                            bundle.putParcelable(BackupType.fromValue(restoreType).getLabel(), list.get(0));
                        }
                    }
                    Intent intent = new Intent(fragmentActivity, CloudRestoreActivity.class);
                    intent.putExtra("backupSelected", bundle);
                    // Unlike the delete screen, this starts from the fragment, so this fragment's
                    // onActivityResult gets 8812.
                    startActivityForResult(intent, 8812);
                } else {
                    CloudRestoreProgressFragment frag = new CloudRestoreProgressFragment();
                    Bundle bundle = new Bundle();
                    for (Integer restoreType : restoreMap.keySet()) {
                        List<CloudRestoreResponse> list = restoreMap.get(restoreType);
                        if (list != null && list.size() > 0) {
                            bundle.putParcelable(BackupType.fromValue(restoreType).getLabel(), list.get(0));
                        }
                    }
                    // The bundle becomes the progress fragment's arguments, which it reads in
                    // onActivityCreated.
                    frag.setArguments(bundle);
                    ((BaseActivity) fragmentActivity).addFragmentAnimated(frag, true, R.anim.alpha_anim_visible, R.anim.alpha_anim_invisible);
                }
            }
        }
    }
}
