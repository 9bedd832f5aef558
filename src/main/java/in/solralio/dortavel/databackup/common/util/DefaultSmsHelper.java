/*
 * Switches the default SMS app to this app and back again, only on API 19 and later.
 * requestDefaultSms saves the current default package in PreferenceStore, then starts the system
 * change-default prompt for this package. restoreDefaultSms prompts for the saved package, but
 * only while this app is still the default. Restore relies on an earlier request having stored
 * that value.
 */
package in.solralio.dortavel.databackup.common.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Telephony;

import in.solralio.dortavel.util.PreferenceStore;

public class DefaultSmsHelper {

    public static void requestDefaultSms(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String currentDefault = Telephony.Sms.getDefaultSmsPackage(context);
            String selfPackage = context.getPackageName();
            // Skipped when this app is already default, so the saved package is never overwritten
            // with this app's own name.
            if (!selfPackage.equals(currentDefault)) {
                PreferenceStore.putString("default_sms_package", currentDefault);
                Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, selfPackage);
                context.startActivity(intent);
            }
        }
    }

    public static void restoreDefaultSms(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String selfPackage =  context.getPackageName();
            String currentDefault = Telephony.Sms.getDefaultSmsPackage(context);
            if (selfPackage.equals(currentDefault)) {
                String defaultPackage = PreferenceStore.getString("default_sms_package");
                Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, defaultPackage);
                context.startActivity(intent);
            }
        }
    }
}
