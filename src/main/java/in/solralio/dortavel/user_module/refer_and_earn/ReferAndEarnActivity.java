/*
 * Hosts the refer-and-earn screen: it registers the fragment container, sets the title and adds
 * ReferAndEarnFragment. Fragment requests to show or hide progress go to the base class's progress
 * view.
 */
package in.solralio.dortavel.user_module.refer_and_earn;

import android.os.Bundle;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.user_module.refer_and_earn.ui.ReferAndEarnFragment;

public class ReferAndEarnActivity extends SessionBaseActivity{
    @Override
    protected void onInit(Bundle savedInstanceBundle) {
        addContainerId(R.id.container);
        onMessage(getString(R.string.title_refer_earn));

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a duplicate.
        if (savedInstanceBundle == null) {
            BaseFragment fragment = ReferAndEarnFragment.newInstance();
            onToggle(fragment, false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_refer_and_earn;
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            showProgress();
        } else {
            hideProgress();
        }
    }
}
