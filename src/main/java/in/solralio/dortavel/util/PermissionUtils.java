/*
 * Wraps runtime permission checks and requests. Below API 23, checks report granted and requests
 * do nothing; on API 23 and above, null or empty inputs count as not granted.
 */
package in.solralio.dortavel.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public class PermissionUtils {
    public PermissionUtils() {
    }

    /**
     * Below API 23 this returns true without checking; otherwise a null context or a null or blank
     * name gives false, and 0 is PackageManager.PERMISSION_GRANTED.
     */
    public static boolean hasPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context != null && permission != null && !permission.trim().isEmpty() && android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    /**
     * On API 23 and above, a null or empty array gives false and the loop stops at the first
     * denied permission; below API 23 the result is true for any array.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        boolean granted = true;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(permissions != null && permissions.length != 0) {
                String[] permissionArray = permissions;
                int count = permissions.length;

                for(int i = 0; i < count; ++i) {
                    String permission = permissionArray[i];
                    if(!hasPermission(context, permission)) {
                        granted = false;
                        break;
                    }
                }
            } else {
                granted = false;
            }
        }

        return granted;
    }

    /**
     * The result arrives in the activity's onRequestPermissionsResult with requestCode; invalid
     * arguments make this a silent no-op.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null && permissions != null && permissions.length != 0) {
            activity.requestPermissions(permissions, requestCode);
        }

    }

    /**
     * Same guards as above; the result goes to the fragment's own onRequestPermissionsResult.
     */
    public static void requestFragmentPermissions(android.support.v4.app.Fragment fragment, String[] permissions, int requestCode) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fragment != null && permissions != null && permissions.length != 0) {
            fragment.requestPermissions(permissions, requestCode);
        }

    }
}
