/*
 * Hosts a PrivacyPolicyFragment in the about container that loads the base API URL plus
 * "/cms/legal", and maps progress requests to showProgress and hideProgress. A launch with a VIEW
 * intent starts a rebuilt task stack that ends in a fresh PrivacyActivity.
 */
package in.solralio.dortavel.appmodule.privacy_policy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.SessionBaseActivity;

public class PrivacyActivity extends SessionBaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.um_activity_about;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.addContainerId(R.id.about_container);
        // Runs on every onInit, including recreation from saved state; only the intent handling
        // below is limited to first creation.
        String url = getResources().getString(R.string.base_api_url) + "/cms/legal";
        onToggle(PrivacyPolicyFragment.newInstance(url),false);
        if (savedInstanceState == null) {
            onNewIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            // The relaunch intent has no action, so the new instance skips this branch.
            TaskStackBuilder.create(this).addNextIntentWithParentStack(new Intent(this, PrivacyActivity.class)).startActivities();
        }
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
