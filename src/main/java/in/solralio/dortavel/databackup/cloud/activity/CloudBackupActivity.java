/*
 * Hosts CloudBackupFragment with a fade transition and passes it the selected-backup strings
 * received under the "backupSelected" extra. It also maps progress requests onto the activity's
 * progress indicator.
 */
package in.solralio.dortavel.databackup.cloud.activity;

import android.os.Bundle;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.activity.DBBaseActivity;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudBackupFragment;

import java.util.ArrayList;

public class CloudBackupActivity extends DBBaseActivity {
    private ArrayList<String> selectedBackups;
    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.delete_confirm_container);
        // This is null when the launching intent lacks the extra, and that null is forwarded to
        // the fragment unchanged.
        selectedBackups
                = getIntent().getStringArrayListExtra("backupSelected");

        // The fragment reads its input from its arguments, so the same key is reused when
        // repackaging the list.
        CloudBackupFragment cloudBackupFragment = new CloudBackupFragment();
        Bundle b = new Bundle();
        b.putStringArrayList("backupSelected", selectedBackups);
        cloudBackupFragment.setArguments(b);

        replaceFragmentAnimated(cloudBackupFragment, false
                , R.anim.alpha_anim_visible, R.anim.alpha_anim_invisible);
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
