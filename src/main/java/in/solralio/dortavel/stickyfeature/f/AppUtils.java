package in.solralio.dortavel.stickyfeature.f;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.provider.Settings;
import android.text.TextUtils;

import in.solralio.dortavel.util.DeviceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class AppUtils {

  public static HashMap<String, Integer> listRunningProcesses() {
    HashMap<String, Integer> pidMap = new HashMap<>();
    ArrayList<String> processNames = new ArrayList<>();
    Process showAllProcesses = null;
    BufferedReader reader = null;

    try {
      // create a new process under linux which shows all running processes
      showAllProcesses = Runtime.getRuntime().exec("ps");

      // read processes from buffer
      reader =
          new BufferedReader(new InputStreamReader(showAllProcesses.getInputStream()));

      // don't proceed unnecessary header
      reader.readLine();

      // second token is PID
      // and the last token is the package name
      String line;
      // Every line after the header needs at least two tokens. If a name appears twice, the later
      // line's PID overwrites the earlier one.
      while ((line = reader.readLine()) != null) {
        String[] tokens = DeviceUtils.splitNonBlank(line, " ");

        // detect the PID first
        int pid = Integer.parseInt(tokens[1]);

        // package name can be either with format com.package.name
        // or processes without dot pattern
        String packageName = tokens[tokens.length - 1];

        // add package to the list of process names
        processNames.add(packageName);

        // map the pid for the given package name
        pidMap.put(packageName, pid);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException ignored) {
        }
      }
      if (showAllProcesses != null) {
        showAllProcesses.destroy();
      }
    }
    return pidMap;
  }

  /**
   * This method finds the {@link ApplicationInfo} of the given package name.
   *
   * @param context     The context used to reach the package manager.
   * @param packageName The package name to be loaded.
   * @return An {@link ApplicationInfo} instance of the package, null on error.
   */
  public static ApplicationInfo findApplicationInfo(Context context, String packageName) {
    ApplicationInfo info = null;
    try {
      // Returns null when the package is not installed; the exception is logged, not thrown.
      PackageInfo pi =
          context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

      if (pi != null) {
        info = pi.applicationInfo;
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return info;
  }

  /**
   * This method check if the provided package is our app itself.
   */
  public static boolean isOwnPackage(Context context, String packageName) {
    // packageName must not be null.
    return packageName.equals(context.getPackageName());
  }

  public static boolean hasLaunchIntent(PackageManager pm, String packageName) {
    // make sure it has launch intent (for filtering)
    return pm.getLaunchIntentForPackage(packageName) != null;
  }

  public static boolean isSystemApp(int flags) {
    return (flags & ApplicationInfo.FLAG_SYSTEM) != 0;
  }

  public static long getPrivateDirtyBytes(ActivityManager manager, int pid) {
    Debug.MemoryInfo[] memoryInfo = manager.getProcessMemoryInfo(new int[] { pid });
    // The value is reported in kB. For example, 2048 kB times 1024 gives 2097152 bytes.
    return memoryInfo[0].getTotalPrivateDirty() * 1024;
  }

  public static boolean isAccessibilityServiceEnabled(Context context) {
    // Settings lists enabled services as colon-separated "package/class" entries. This key is
    // built in the same form.
    String prefKey = context.getPackageName() + "/"
        + "in.solralio.dortavel.stickyfeature.fragment.batteryboost."
        + "BatteryAccessibilityService";

    boolean accessibilityEnabled = false;
    int accessibilityEnable = 0;

    try {
      accessibilityEnable = Settings.Secure.getInt(context.getContentResolver(),
          Settings.Secure.ACCESSIBILITY_ENABLED);
    } catch (Settings.SettingNotFoundException ignored) {

    }

    TextUtils.SimpleStringSplitter stringSplitter = new TextUtils.SimpleStringSplitter(':');

    // The list is read only when accessibility is switched on as a whole. A missing setting counts
    // as off.
    if (accessibilityEnable == 1) {
      String prefStr = Settings.Secure
          .getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
      if (prefStr != null) {
        stringSplitter.setString(prefStr);
        while (stringSplitter.hasNext()) {
          String accessibilityService = stringSplitter.next();
          // The match ignores case.
          if (accessibilityService.equalsIgnoreCase(prefKey)) {
            accessibilityEnabled = true;
            break;
          }
        }
      }
    }

    return accessibilityEnabled;
  }

  public static Drawable getAppIcon(Context context, String packageName) {
    ApplicationInfo applicationInfo = findApplicationInfo(context, packageName);
    // Returns null when the package cannot be found.
    return (applicationInfo != null) ? applicationInfo.loadIcon(context.getPackageManager()) : null;
  }
}
