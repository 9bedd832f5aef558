/*
 * Hosts the legal web page. On first creation it places a LegalFragment pointed at the base API
 * URL plus "/cms/legal" into the about container, sets the legal title, and passes the launch
 * intent through onNewIntent. A VIEW intent makes it start a rebuilt task stack that ends in a
 * fresh LegalActivity.
 */
package in.solralio.dortavel.appmodule.legal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.SessionBaseActivity;

public class LegalActivity extends SessionBaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.um_activity_about;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.addContainerId(R.id.about_container);
        // Skipped when restoring from saved state, so a recreated activity adds no second fragment
        // and does not replay the launch intent.
        if (savedInstanceState == null) {
            String url = getResources().getString(R.string.base_api_url) + "/cms/legal";
            onToggle(LegalFragment.newInstance(url),false);
            onMessage(getString(R.string.title_legal));
            onNewIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            // The new intent carries no action, so the relaunched instance does not enter this
            // branch again.
            TaskStackBuilder.create(this).addNextIntentWithParentStack(new Intent(this, LegalActivity.class)).startActivities();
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
