/*
 * Static helpers for blank-string and URL checks, a root indicator probe, and a first-launch flag
 * kept in Preferences. getRootIndicator runs three probes in order: build tags, a fixed list of
 * file paths, then running which su. It returns the first non-empty result, or "na" when all three
 * are empty. isFirstLaunch reads true until markLaunched writes false under the same key.
 */
package in.solralio.dortavel.common;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;

import in.solralio.dortavel.util.Preferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class DeviceUtils {

    public static boolean isBlank(String value) {
        // Whitespace-only strings count as blank; for example, "  " trims to length 0.
        return value == null || value.trim().length() <= 0;
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }

    public static String getRootIndicator() {
        // Each probe returns an empty string when it finds nothing, so TextUtils.isEmpty decides
        // whether to fall through to the next probe.
        String where = "";
        where = checkBuildTags();
        if (!TextUtils.isEmpty(where)) return where;
        where = findSuBinary();
        if (!TextUtils.isEmpty(where)) return where;
        where = findWhichSu();
        if (!TextUtils.isEmpty(where)) return where;

        return "na";
    }

    /**
     * Checks the build tags for a signing key marker
     */

    private static String checkBuildTags() {
        // Build.TAGS can be null, which is why it is checked before contains.
        String buildTags = Build.TAGS;

        if (buildTags != null) {
            if (buildTags.contains("test-keys"))
                return "test-keys";
        }

        return "";
    }

    /**
     * Check for existence of the "su" binary
     */

    private static String findSuBinary() {
        String[] paths = new String[]{
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su"
        };

        // Returns the first path that exists, in list order.
        for (String s : paths) {
            if (new File(s).exists())
                return s;
        }
        return "";
    }

    /**
     * Try executing commands
     */

    private static String findWhichSu() {
        String[][] scriptss = new String[][]{
                new String[]{"/system/xbin/which", "su"},
                new String[]{"/system/bin/which", "su"},
                new String[]{"which", "su"}
        };

        Process process = null;
        String path = "";
        for (String[] scripts : scriptss) {
            try {
                // Each candidate command is tried in turn; any Throwable, such as the executable
                // not existing, moves on to the next one.
                process = Runtime.getRuntime().exec(scripts);
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

                // Any line of output counts as a match. The result is the command joined with '|';
                // for example, the last entry gives "which|su".
                if (in.readLine() != null) {
                    path = joinPaths(scripts);
                    return path;
                }
            } catch (Throwable t) {
                // command failed, try the next one
            } finally {
                // Runs on every attempt, including the early return, so each started process is
                // destroyed.
                if (process != null)
                    process.destroy();
            }
        }
        return "";
    }

    /**
     * Joins the elements with '|' separators, so {"a","b","c"} gives "a|b|c"; null or empty input
     * gives "".
     */
    public static String joinPaths(String[] strings) {

        if (strings == null || strings.length == 0)
            return "";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(strings[0]);
        for (int i = 1; i < strings.length; ++i) {
            stringBuilder.append("|");
            stringBuilder.append(strings[i]);
        }
        return stringBuilder.toString();
    }

    private static final String KEY_FIRST_LAUNCH = "first_launch_key";

    public static boolean isFirstLaunch() {
        // Defaults to true when the key has never been written.
        return Preferences.getInstance().getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public static void markLaunched() {
        Preferences.getInstance().putBoolean(KEY_FIRST_LAUNCH, false);
    }

}
