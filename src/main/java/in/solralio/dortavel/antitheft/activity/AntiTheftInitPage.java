package in.solralio.dortavel.antitheft.activity;

import android.os.Bundle;

import com.solralio.dortavel.R;

import in.solralio.dortavel.antitheft.fragment.AntiTheftInitFragment;

/**
 * Sets up anti-theft: shows AntiTheftInitFragment, which leads through sign-in, location, device
 * admin and the security questions to AntiTheftHomePage.
 */
public class AntiTheftInitPage extends AntiTheftBasePage {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_anti_theft_page;
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        addContainerId(R.id.antiTheftContainer);
        if (savedInstanceState == null) {
            onToggle(new AntiTheftInitFragment(), false);
        }
    }
}
