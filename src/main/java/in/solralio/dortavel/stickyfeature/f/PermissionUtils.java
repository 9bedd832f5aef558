package in.solralio.dortavel.stickyfeature.f;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * This class makes Android permission management easy.
 */
public class PermissionUtils {
  /**
   * This method checks if the given permission has been already granted by the user.
   *
   * @param ctx        The activity context.
   * @param permission The permission to be checked.
   * @return True if the permission is granted, false otherwise.
   */
  public static boolean hasPermission(Context ctx, String permission) {
    // Below API 23, permissions are granted at install time, so true is returned without checking.
    // From API 23 on, a null context or a null or blank permission gives false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (ctx == null || permission == null || permission.trim().isEmpty()) {
        return false;
      }
      int result = ctx.checkSelfPermission(permission);
      return result == PackageManager.PERMISSION_GRANTED;
    }
    return true;
  }

  /**
   * This method requests all permissions stored in {@code permissions} parameter and returns the
   * user selection using the {@code Activity.onRequestPermissionsResult(int, String[], int[])}
   * callback. The result can be handled with {@code requestCode}, defined by passed parameter.
   *
   * @param activity    The requesting activity instance.
   * @param permissions The requested permissions.
   * @param requestCode The request code to be returned to the specified Activity's callback.
   */
  public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    // Below API 23, or with no activity or no permissions, nothing is requested and
    // onRequestPermissionsResult is never called.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (activity != null && permissions != null && permissions.length != 0) {
        activity.requestPermissions(permissions, requestCode);
      }
    }
  }
}
