/*
 * Listens for a broadcast and looks at each of its extras. For every extra that is a
 * ComponentName, it turns the package into an app label and reports that label, with the current
 * sign-in type, as a refer-and-earn analytics event.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

public class ReferAndEarnIntentSender extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are checked by type, so each ComponentName extra fires its own event, and values
        // of any other type are skipped.
        for (String key : intent.getExtras().keySet()) {
            Object replyObject = intent.getExtras().get(key);
            if (replyObject instanceof ComponentName) {
                String componentName = ((ComponentName) replyObject).getPackageName();
                PackageManager pm = DortavelApp.appContext.getPackageManager();
                // If the package can't be resolved, this throws. The catch below keeps the loop
                // going for the remaining extras.
                try {
                    String appName = String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(componentName, PackageManager.GET_META_DATA)));
                    Log.e("App Name", appName);
                    AnalyticsEventHelper.fireReferAndEarnTrackingEvent(context, SignInManager.getSignInType(), appName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
