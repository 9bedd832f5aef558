package in.solralio.dortavel.antitheft.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.solralio.dortavel.R;

import in.solralio.dortavel.antitheft.listener.ActionListener;
import in.solralio.dortavel.antitheft.preferances.DetachDevicePreferences;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;

/**
 * Anti-theft settings (res/xml/anti_theft_settings.xml). Its "deactivate" entry
 * (DetachDevicePreferences) turns anti-theft off; this screen then closes.
 */
public class AntiTheftConfigurationActivity extends PreferenceActivity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.anti_theft_settings);
        DetachDevicePreferences detach = (DetachDevicePreferences) findPreference(getString(R.string.key_detach_device));
        detach.setCallbacks(new ActionListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void showProgress() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(AntiTheftConfigurationActivity.this);
                }
                progressDialog.show();
            }

            @Override
            public void hideProgress() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onActionCompleted() {
                finish();
            }
        }, this);
    }

    /**
     * What an API call of this screen does when the session has expired: the expiry is broadcast
     * and the screen closes.
     */
    public ActionCallback getRootLayout() {
        return new ActionCallback() {
            @Override
            public void onAction() {
                LocalBroadcastManager.getInstance(AntiTheftConfigurationActivity.this).sendBroadcast(new Intent("session_expire"));
                finish();
            }
        };
    }
}
