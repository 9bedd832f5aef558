package in.solralio.dortavel.install_referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.solralio.dortavel.util.PreferenceStore;

/**
 * Keeps the referrer the store broadcasts on install (com.android.vending.INSTALL_REFERRER) and
 * when it came; the home cards request sends both.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            PreferenceStore.putString("install_referrer", referrer);
            PreferenceStore.putLong("install_referrer_time", System.currentTimeMillis());
        }
    }

    public static String getReferrer() {
        return PreferenceStore.getString("install_referrer");
    }

    public static long getReferrerTime() {
        return PreferenceStore.getLong("install_referrer_time");
    }
}
