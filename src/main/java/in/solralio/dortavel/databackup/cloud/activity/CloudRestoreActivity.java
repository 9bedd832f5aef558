/*
 * Hosts CloudRestoreFragment3 with a fade transition, handing it the "backupSelected" bundle from
 * its intent as its arguments.
 */
package in.solralio.dortavel.databackup.cloud.activity;

import android.os.Bundle;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.activity.DBBaseActivity;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreFragment3;

public class CloudRestoreActivity extends DBBaseActivity {
    private Bundle selectedBackupBundle;
    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.delete_confirm_container);
        // The whole bundle is passed as the fragment's arguments without repackaging. An absent
        // extra yields null arguments.
        selectedBackupBundle = getIntent().getBundleExtra("backupSelected");

        CloudRestoreFragment3 cloudRestoreCpFragment = new CloudRestoreFragment3();
        cloudRestoreCpFragment.setArguments(selectedBackupBundle);

        replaceFragmentAnimated(cloudRestoreCpFragment, false
                , R.anim.alpha_anim_visible, R.anim.alpha_anim_invisible);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delete_confirmation;
    }

    /**
     * Maps the flag onto showProgress or hideProgress, the same way as the other cloud activities.
     */
    @Override
    public void setProgressVisible(boolean show) {
        if (show) {
            showProgress();
        } else {
            hideProgress();
        }
    }
}
