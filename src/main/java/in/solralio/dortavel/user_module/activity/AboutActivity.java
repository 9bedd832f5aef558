/*
 * Shows the about page in a single container: on a fresh start it places a HelpFragment opened
 * with the about_us_msite key and sets the about-us title. When the screen receives a VIEW intent,
 * either at launch or while it is already running, it starts a task stack built from this screen's
 * declared parent chain, ending in a new copy of itself. Progress requests are passed to the base
 * class's show and hide calls.
 */
package in.solralio.dortavel.user_module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.user_module.ui.HelpFragment;

public class AboutActivity extends SessionBaseActivity {


    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.about_container);
        if (savedInstanceState == null) {
            // Only a fresh start adds the fragment and title, because after a restore the fragment
            // manager brings back the fragment it already had.
            onToggle(HelpFragment.newInstance("about_us_msite",false), false);
            onMessage(getString(R.string.title_about_us));
            // Runs the VIEW check against the launch intent as well, on a fresh start only.
            onNewIntent(getIntent());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.um_activity_about;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Intent callingIntent = intent;
        // Rebuild the task stack when launched with a VIEW intent
        if (Intent.ACTION_VIEW.equals(callingIntent.getAction())) {
            // addNextIntentWithParentStack puts this screen's manifest parents ahead of it, so
            // Back from the new copy leads through those parents rather than out of the app.
            TaskStackBuilder.create(this).addNextIntentWithParentStack(new Intent(this, AboutActivity.class)).startActivities();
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
