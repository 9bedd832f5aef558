/*
 * Static lookups of device identity: the Android ID read from secure settings through the
 * context's content resolver, and the build brand and model. Unlike DeviceUtils.getAndroidId, a
 * null context throws here instead of returning null.
 */
package in.solralio.dortavel.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceInfo {

    public static String getAndroidId(Context context) {

        if (context == null) {
            throw new IllegalStateException("Content must not be null");
        }

        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // BRAND
    public static String getBrand() {
        return Build.BRAND;
    }

    // MODEL
    public static String getModel() {
        return Build.MODEL;
    }
}
