/*
 * Static helpers that check for blank strings and valid URLs, and keep a first-launch flag in
 * PreferenceStore under first_launch_key.
 */
package in.solralio.dortavel.common;

import android.webkit.URLUtil;

import in.solralio.dortavel.util.PreferenceStore;

public class CommonUtils
{
    public static boolean isEmpty(String text)
    {
        return text == null || text.trim().length() <= 0;
    }

    public static boolean isValidUrl(String url)
    {
        return URLUtil.isValidUrl(url);
    }

    public static boolean isFirstLaunch()
    {
        // True until setFirstLaunchDone stores false; a missing key reads as true.
        return PreferenceStore.getBooleanOrDefault("first_launch_key", true);
    }

    public static void setFirstLaunchDone()
    {
        PreferenceStore.putBoolean("first_launch_key", false);
    }
}
