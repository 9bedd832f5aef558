/*
 * Shows the help page: on a fresh start it places a HelpFragment opened with the help key and true
 * flag in the help container and sets the help title, and it passes progress requests to the base
 * class's show and hide calls.
 */
package in.solralio.dortavel.user_module.activity;

import android.os.Bundle;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.user_module.ui.HelpFragment;

public class HelpActivity extends SessionBaseActivity {

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Registered on each creation, while the fragment and title are only set when there is no
        // saved state.
        addContainerId(onCleared());
        if(savedInstanceState == null) {
            onToggle(HelpFragment.newInstance("help",true),false);
            onMessage(getString(R.string.text_help));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.um_activity_help;
    }

    private int onCleared() {
        return  R.id.help_container;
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
