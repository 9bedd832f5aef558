/*
 * Runs an AsyncTask that looks up each package named by the keys of a map and asks the package
 * manager, through a reflected getPackageSizeInfo, for its storage stats. Each stats callback
 * computes a cache size and raises the stored preference "min_reserved_app_space" to the largest
 * value seen so far. The map's Long values are never read. AsyncTask runs onPreExecute before
 * doInBackground, so the reflected method is resolved first; if it cannot be found it stays null
 * and no package is queried. onPostExecute hands the returned list to onSizesComputed, an empty
 * hook that a subclass can override.
 */
package in.solralio.dortavel.stickyfeature.f;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.Build;
import android.os.RemoteException;

import in.solralio.dortavel.stickyfeature.d.AppEntry;
import in.solralio.dortavel.util.PreferenceStore;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PackageSizeLoader {
  private Context context;

  public PackageSizeLoader(Context ctx) {
    context = ctx;
  }

  public void loadSizes(HashMap<String, Long> packageList) {
    new SizeTask().execute(packageList);
  }

  public class SizeTask extends AsyncTask<HashMap<String, Long>, Object, List<AppEntry>> {

    private List<AppEntry> sizes;
    private Method sizeMethod;

    @Override
    protected void onPreExecute() {
      try {
        PackageManager pm = context.getPackageManager();
        sizeMethod =
            pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
      } catch (NoSuchMethodException e) {
        e.printStackTrace();
      }
    }

    @Override
    protected List<AppEntry> doInBackground(HashMap<String, Long>[] packages) {
      final PackageManager pm = context.getPackageManager();
      final HashMap<String, Long> packageList = packages[0];

      // reset the sizes' container
      sizes = new ArrayList<>();
      ApplicationInfo applicationInfo;

      try {
        for (String packageName : packageList.keySet()) {
          applicationInfo = AppUtils.findApplicationInfo(context, packageName);

          if (sizeMethod != null && applicationInfo != null) {
            // Stats arrive later through the observer, possibly on other threads and after this
            // loop has ended.
            sizeMethod.invoke(pm, applicationInfo.packageName, new IPackageStatsObserver.Stub() {
              @Override
              public void onGetStatsCompleted(PackageStats stats, boolean succeeded)
                  throws RemoteException {

                long size = getTotalSize(stats, succeeded);
                // The read-compare-write must be atomic. Otherwise two callbacks could read the
                // same old value and the smaller size could be written last.
                synchronized (PackageSizeLoader.class) {
                  if (PreferenceStore.getLong("min_reserved_app_space") < size) {
                    PreferenceStore.putLong("min_reserved_app_space", size);
                  }
                }
              }
            });
          }
        }
      } catch (Exception e) {
        // An exception from any invoke ends the loop, so the remaining packages are not queried.
        e.printStackTrace();
      }

      // create a copy of the temporary collection
      return new ArrayList<>(sizes);
    }

    private long getTotalSize(PackageStats stats, boolean succeeded) {
      long totalCacheSize = 0L;

      // Internal cache counts only below API 23. Example: on API 22 with cache 4096 and external
      // cache 1024 the total is 5120; on API 23 it is 1024.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        totalCacheSize = stats.cacheSize;
      }

      // The external cache is available since api 11
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        totalCacheSize += stats.externalCacheSize;
      }
      // A failed stats request counts as 0, which can never raise the stored maximum above its
      // current value.
      return succeeded ? totalCacheSize : 0L;
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
    }

    @Override
    protected void onPostExecute(List<AppEntry> sizes) {
      onSizesComputed(sizes);
    }

    protected void onSizesComputed(List<AppEntry> sizes) {
    }
  }
}
