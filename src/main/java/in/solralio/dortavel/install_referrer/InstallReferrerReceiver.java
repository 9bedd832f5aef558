package in.solralio.dortavel.install_referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.solralio.dortavel.util.Preferences;

/**
 * Keeps the install referrer the Play Store broadcasts after install ("referrer" extra of
 * com.android.vending.INSTALL_REFERRER) and the time it came, for the requests and events that
 * report where the install came from.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
    private static final String KEY_REFERRER = "install_referrer_key";
    private static final String KEY_REFERRER_TIME = "install_referrer_time_key";

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra("referrer");
        if (referrer == null || referrer.isEmpty()) {
            return;
        }
        Preferences.getInstance().putString(KEY_REFERRER, referrer);
        Preferences.getInstance().putLong(KEY_REFERRER_TIME, System.currentTimeMillis());
    }

    public static String getReferrer() {
        return Preferences.getInstance().getString(KEY_REFERRER);
    }

    public static String getInstallReferrer() {
        return getReferrer();
    }

    /**
     * When the referrer came, in milliseconds since the epoch; 0 when none came.
     */
    public static long getReferrerTime() {
        return Preferences.getInstance().get(KEY_REFERRER_TIME, 0L);
    }

    public static long getInstallReferrerTime() {
        return getReferrerTime();
    }
}
