package in.solralio.dortavel.antitheft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.antitheft.admin.DeviceAdminManager;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;

/**
 * Home of an active anti-theft: tells whether the phone is protected (device admin on and security
 * answers saved) and leads to the anti-theft settings, where it can be deactivated.
 */
public class AntiTheftHomePage extends AntiTheftBasePage implements View.OnClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_anti_theft_home;
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        onMessage(getString(R.string.anti_theft));
        findViewById(R.id.antiTheftSettings).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean active = DeviceAdminManager.getInstance(this).isAdminActive()
                && AntiTheftPrefs.getInstance(this).isSecurityUpdated();
        ((TextView) findViewById(R.id.antiTheftStatus)).setText(active
                ? R.string.anti_theft_protected : R.string.anti_theft_not_protected);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.antiTheftSettings) {
            startActivity(new Intent(this, AntiTheftConfigurationActivity.class));
        } else {
            super.onClick(view);
        }
    }
}
