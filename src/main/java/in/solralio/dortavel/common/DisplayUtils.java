/*
 * Logs the default display's metrics and stores in density the screen's height-to-width ratio
 * relative to 16:9.
 */
package in.solralio.dortavel.common;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import in.solralio.dortavel.util.AppUtils;

public class DisplayUtils {
    private static float density = 0.0f;

    public static void updateDensity(Activity mActivity) {
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        AppUtils.logVerbose("Width : " + displayMetrics.widthPixels + " Height : " + displayMetrics.heightPixels + " DPI : " + displayMetrics.densityDpi + " Density : " + displayMetrics.density);
        // For example, 1920 by 1080 gives (1920/1080)/(16/9) = 1.0, and a taller 2340 by 1080
        // gives about 1.22.
        density = (((float) displayMetrics.heightPixels / (float) displayMetrics.widthPixels) / (16.0f / 9.0f));
    }

}
