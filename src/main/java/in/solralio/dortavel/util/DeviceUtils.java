/*
 * Static device and app helpers that keep no state of their own. Most of them read from the
 * Context or Activity they are given. saveDeviceId writes to Preferences, and the feedback subject
 * reads the version through DortavelApp.appContext. getEarliestMediaDays builds on
 * getEarliestMediaTime, which merges two runs of queryEarliestMediaDate. On versions before
 * Marshmallow, getDeviceIds relies on invokeDeviceIdMethod for reflective per-slot lookups.
 */
package in.solralio.dortavel.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import in.solralio.dortavel.DortavelApp;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class DeviceUtils {

    /**
     * Returns the app's version name, or an empty string if it can't be read.
     */
    public static String getAppVersionName(Context context) {
        // Starts empty, so a null context or a failed package lookup returns an empty string.
        String version = "";

        if (context == null) {
            Log.d("log", "context may not ve null");
        } else {
            try {
                PackageInfo pInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                version = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return version;
    }

    /**
     * Returns the Android id, or null if the activity is null.
     */
    public static String getAndroidId(Activity activity) {
        return activity == null ? null :
                Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    public static String getAndroidId(Context context) {
        return context == null ? null :
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void saveDeviceId(String deviceId) {
        Preferences.getInstance().putString("device_id", deviceId);
    }

    public static Set<String> getDeviceIds(Context context) {
        Set<String> deviceIds = null;
        // Without READ_PHONE_STATE the result is null rather than an empty set, so callers must
        // check for null.
        if (!PermissionUtils
                .hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return deviceIds;
        }
        // A HashSet, so the same ID found by several lookups is kept only once.
        deviceIds = new HashSet<String>();
        TelephonyManager telephonyManager
                = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

        // Before API 23 there is no public per-slot getDeviceId, so slots are probed by
        // reflection. From API 23 on, getPhoneCount and getDeviceId(int) are called directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                //if mobile network is on , it will give
                String deviceId = telephonyManager.getDeviceId();
                // An empty ID falls back to the Android ID from secure settings.
                if (!TextUtils.isEmpty(deviceId)) {
                    deviceIds.add(deviceId);
                } else {
                    deviceIds.add(Settings.Secure
                            .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Counts successful reflective getDeviceId lookups; while it is 0, a failure tries the
            // vendor-named methods instead. Slots 1 to 3 are probed, and the first failure ends
            // the loop through the break at the end of the catch. For example, if getDeviceId(1)
            // succeeds and getDeviceId(2) throws, one ID is added and no fallback runs.
            int phoneCount = 0;
            //support dual sim
            for (int i = 1; i < 4; i++) {
                try {
                    deviceIds.add(invokeDeviceIdMethod(telephonyManager, "getDeviceId", i));
                    phoneCount++;

                } catch (Exception e) {
                    // vendor-specific fallbacks, tried only if nothing was found yet
                    if (phoneCount == 0) {
                        // The Gemini-named lookups run only when the standard reflective lookup
                        // found nothing.
                        for (int j = 1; j < 4; j++) {
                            try {
                                deviceIds.add(invokeDeviceIdMethod(telephonyManager, "getDeviceIdGemini", j));
                                phoneCount++;

                            } catch (Exception e2) {
                                // The Ds-named lookups run only if neither earlier lookup
                                // succeeded; their successes do not add to phoneCount.
                                if (phoneCount == 0) {
                                    for (int k = 1; k < 4; k++) {
                                        try {
                                            deviceIds.add(invokeDeviceIdMethod(telephonyManager, "getDeviceIdDs", k));

                                        } catch (Exception e5) {
                                            break;
                                        }

                                    }
                                }
                                // Any Gemini failure ends the Gemini loop, whether or not the Ds
                                // lookups ran.
                                break;
                            }


                        }
                    }
                    // Ends the slot loop after the first failure, whether or not the fallbacks
                    // added anything.
                    break;
                }

            }


        } else {

            try {
                // A failure partway through keeps the IDs already added for the earlier slots.
                int phoneCount = telephonyManager.getPhoneCount();
                for (int i = 0; i < phoneCount; i++) {
                    deviceIds.add(telephonyManager.getDeviceId(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        return deviceIds;
    }

    private static String invokeDeviceIdMethod(TelephonyManager telephonyManager, String methodName, int index) throws Exception {
        // Finds a public method by name that takes one int. A missing method throws
        // NoSuchMethodException, and a null return throws NullPointerException at toString; the
        // caller treats both as the end of the slots.
        java.lang.reflect.Method getSimID = telephonyManager.getClass().getMethod(methodName, int.class);
        return getSimID.invoke(telephonyManager, index).toString();
    }

    /**
     * Rebuilds the URI string from its scheme, encoded scheme-specific part and fragment.
     */
    public static String uriToString(Uri uri) {
        StringBuilder sb = new StringBuilder();
        // A URI with no scheme appends the text null here, because StringBuilder prints a null
        // String that way.
        sb.append(uri.getScheme());
        sb.append(':');
        sb.append(uri.getEncodedSchemeSpecificPart());
        String frag = uri.getFragment();
        // The fragment is checked in decoded form but appended encoded, so escapes such as %20 are
        // kept as they are.
        if (frag != null && !frag.isEmpty()) {
            sb.append('#');
            sb.append(uri.getEncodedFragment());
        }
        return sb.toString();
    }

    public static String[] splitNonBlank(String input, String demiliter) {

        // Splits on the space character, e.g. "a  b \t" gives [a, "", b, \t]. The loops then keep
        // only a and b, so blanks and tab-only pieces are dropped. A null input throws
        // NullPointerException.
        String[] items = input.split(" ");
        int count = 0;
        for (String s : items) {
            if (s.trim().length() != 0) {
                count++;
            }
        }
        String[] output = new String[count];
        // Starts at -1 so that the pre-increment puts the first kept piece at index 0. The first
        // pass sized the array exactly.
        int i = -1;
        for (String item : items) {
            if (item.trim().length() != 0) {
                i++;
                output[i] = item.trim();
            }
        }
        return output;
    }

    /**
     * Earliest DATE_ADDED on the internal volume, in milliseconds. Each query returns 0 when it
     * has no rows or fails; such a 0 is ignored, so the result is 0 only when both yield 0.
     */
    public static long getEarliestMediaTime(Context context) {
        long allTime = queryEarliestMediaDate(context, null);
        // The second query covers only rows whose media type is MEDIA_TYPE_NONE.
        long noneTime = queryEarliestMediaDate(context, String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_NONE));
        if (allTime == 0) return noneTime;
        if (noneTime == 0) return allTime;
        return Math.min(allTime, noneTime);
    }

    public static long getEarliestMediaDays(Context context) {
        // Integer division by 86,400,000 ms per day truncates, e.g. 1.5 days of milliseconds gives
        // 1. The input is an absolute timestamp, so this counts days since the Unix epoch, not an
        // age.
        return getEarliestMediaTime(context) / (24 * 60 * 60 * 1000);
    }

    private static long queryEarliestMediaDate(Context context, String mediaType) {
        Cursor cursor = null;
        long mediaTime = 0;
        try {
            String[] projectionParams = new String[]{
                    MediaStore.MediaColumns.DATE_ADDED
            };

            String where = null;
            String[] whereParams = null;
            if (mediaType != null) {
                where = MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?";
                whereParams = new String[]{
                        mediaType
                };
            }

            // Queries only the internal volume.
            Uri uri = MediaStore.Files.getContentUri("internal");
            cursor = context.getContentResolver().query(
                    uri,
                    projectionParams,
                    where,
                    whereParams,
                    MediaStore.MediaColumns.DATE_ADDED + " ASC");
            // The cursor is still closed on this early return, because the finally block runs.
            if (cursor == null || cursor.getCount() <= 0) return 0;
            // DATE_ADDED is stored in seconds, so the search starts from the current time in
            // seconds. If no row has a nonzero earlier date, the result is about now.
            long firstDate = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()); //秒
            // Every row is scanned even though the sort is ascending, so leading rows with a zero
            // date are skipped and not taken as the minimum.
            while (cursor.moveToNext()) {
                long dateAdded = cursor.getLong(cursor.getColumnIndex(projectionParams[0]));
                if (dateAdded != 0 && firstDate > dateAdded) firstDate = dateAdded;
            }
            // Converts back to milliseconds, e.g. 5 seconds becomes 5000.
            mediaTime = TimeUnit.SECONDS.toMillis(firstDate); //毫秒
        } catch (Throwable e) {
            // any failure yields 0
        } finally {
            // Runs on success, on failure and on the early return alike.
            if (cursor != null) cursor.close();
        }
        return mediaTime;
    }

    public static Date toDate(long timeInMillis) {
        // Negative input gives null; 0 gives the epoch itself.
        return timeInMillis < 0 ? null : new Date(timeInMillis);
    }

    public static void sendFeedbackEmail(Activity activity, String mail, String name) {
        // Does nothing if the activity or address is null. The name may be null, which gives an
        // empty subject.
        if (activity != null && mail != null) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("plain/text");
            // ACTION_SENDTO with mailto: data limits the handlers to email apps; the recipient
            // comes from EXTRA_EMAIL, not from the URI. startActivity throws
            // ActivityNotFoundException when no app can handle it.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
            intent.putExtra(Intent.EXTRA_SUBJECT, buildFeedbackSubject(name));
            activity.startActivity(intent);
        }

    }

    private static String buildFeedbackSubject(String user) {
        // A null or empty user gives an empty subject. Otherwise version 2.1 and user x give
        // "Feedback (Android 2.1) from x".
        return (user == null || user.isEmpty()) ? "" : "Feedback (Android " + getAppVersionName(DortavelApp.appContext) +") from " + user;
    }


    public static int getScreenWidth(Context context) {
        // getSize reports the area available to the app, which may leave out system decorations
        // such as the navigation bar.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        return width;
    }


    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int height = size.y;
        return height;
    }


    public static boolean hasPermission(Context context, String permission) {
        // Uses the support-library ContextCompat so the check works below API 23 too.
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canClearAppCache(Context context) {
        // Delegates to hasPermission.
        return DeviceUtils.hasPermission(context, Manifest.permission.CLEAR_APP_CACHE);
    }
}
