/*
 * Hosts the account screens in one container, starting with the profile settings fragment, and
 * answers the account lists' callbacks by refreshing on an expired session and by showing or
 * hiding the progress indicator.
 */
package in.solralio.dortavel.user_module.profile;

import android.os.Bundle;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.profile.fragment.ProfileSettingsFragment;

public class AccountActivity extends SessionBaseActivity implements ActionCallback {

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.container);

        // Only on a fresh start, so the settings fragment is not added a second time when the
        // activity is recreated with saved state.
        if (savedInstanceState == null) {
            onToggle(ProfileSettingsFragment.newInstance(), false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account;
    }

    /**
     * The account lists' answer to an expired session.
     */
    @Override
    public void onAction() {
        onRefresh();
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        if(isVisible){
            showProgress();
        } else {
            hideProgress();
        }
    }
}
