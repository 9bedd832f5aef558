/*
 * Hosts AccountSettingsFragment in the account-settings container and passes progress requests to
 * the base class's show and hide calls.
 */
package in.solralio.dortavel.user_module.activity;

import android.os.Bundle;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.user_module.order_history.AccountSettingsFragment;

/**
 * Shows AccountSettingsFragment in the container whose id onCleared returns.
 */
public class AccountSettingsActivity extends SessionBaseActivity {

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // The container is registered on every creation, while the fragment is only added on a
        // fresh start, since after a restore the fragment manager already holds it.
        addContainerId(onCleared());
        if (savedInstanceState == null) {
            onToggle(new AccountSettingsFragment(), false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.um_activity_account_settings;
    }

    private int onCleared() {
        return  R.id.account_setting_container;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

}
