/*
 * Hosts a help page showing the antitheft terms and conditions in a fragment container on the
 * about layout. Initial setup runs only on a fresh start, and a VIEW intent rebuilds the task back
 * stack.
 */
package in.solralio.dortavel.antitheft.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.user_module.ui.HelpFragment;

public class AntitheftTermNConditionActivity extends SessionBaseActivity {

    @Override
    protected void onInit(Bundle page) {
        // attach container to fragment manager, need to manage fragment change
        addContainerId(R.id.about_container);

        // root fragment
        if (page == null) {

            // Runs only without a saved state bundle, because the fragment manager restores the
            // previously shown fragment on recreation.
            onToggle(HelpFragment.newInstance("antitheft_terms_condition", false), false);

            onMessage("Term and condition");

            // handle out of the box intent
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

        // Only the VIEW action triggers this, so other launch actions leave the task untouched.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // Starts a new copy of this activity behind its declared parent activities, so Back
            // moves up that hierarchy.
            TaskStackBuilder.create((Context) AntitheftTermNConditionActivity.this)
                    .addNextIntentWithParentStack(new Intent(AntitheftTermNConditionActivity.this, AntitheftTermNConditionActivity.class))
                    .startActivities();
        }
    }


    @Override
    public void setProgressVisible(boolean visible) {
        // Maps the boolean onto the separate show and hide progress calls.
        if (visible) {
            showProgress();

        } else {
            hideProgress();
        }
    }
}
