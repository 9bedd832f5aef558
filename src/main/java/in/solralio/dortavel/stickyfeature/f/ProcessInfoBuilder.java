package in.solralio.dortavel.stickyfeature.f;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import in.solralio.dortavel.stickyfeature.b.AppItem;

public class ProcessInfoBuilder {
  /**
   * Returns null unless the package has a launch intent and its ApplicationInfo can be found.
   */
  public static AppItem buildProcessInfo(Context context, ActivityManager manager, String name,
      int pid) {

    AppItem ai = null;

    PackageManager pm = context.getPackageManager();
    ApplicationInfo info = AppUtils.findApplicationInfo(context, name);

    // valid package
    // we care only about app that can be launched by the user
    if (AppUtils.hasLaunchIntent(pm, name) && info != null) {

      // get application info for the process
      String label = info.loadLabel(pm).toString();

      ai = new AppItem(info.processName, pid, -1);
      // System apps start out selected.
      ai.selected = AppUtils.isSystemApp(info.flags);
      ai.icon = info.loadIcon(pm);
      ai.label = label;

      // The timestamp field receives the private dirty memory of pid, in bytes.
      ai.timestamp = AppUtils.getPrivateDirtyBytes(manager, pid);
    }
    return ai;
  }
}
