/*
 * Finds installed launchable apps whose cache exceeds a stored threshold by calling the reflected
 * getPackageSizeInfo for each package on a background thread and waiting until every package is
 * accounted for. onPreExecute resolves the reflected method and calls onScanStarted.
 * doInBackground sends one asynchronous stats request per package and blocks on a latch. The stats
 * callbacks run on other threads and update the shared results list, totalBytes, progress and
 * scannedCount while holding the lock on results. Each qualifying entry is published to
 * onItemFound on the main thread, and onPostExecute passes a copy of the list to onScanFinished.
 */
package in.solralio.dortavel.stickyfeature.sortcut;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.Build;
import android.os.RemoteException;

import in.solralio.dortavel.stickyfeature.d.AppEntry;
import in.solralio.dortavel.stickyfeature.f.AppUtils;
import in.solralio.dortavel.util.PreferenceStore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class PackageSizeScanner extends AsyncTask<Void, AppEntry, List<AppEntry>> {

    private Context context;
    private ScanListener listener;
    /**
     * Fraction of packages handled so far, from 0 to 1; written by the loop and the callbacks and
     * read when each found entry is delivered.
     */
    private float progress;
    /**
     * Stays null if the lookup fails, and then every package is skipped.
     */
    private Method sizeMethod;
    private long totalBytes;
    private List<AppEntry> results;
    private int scannedCount;

    public PackageSizeScanner(Context context) {
        this.context = context;
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) listener.onScanStarted();
        // getPackageSizeInfo is a hidden API, so it is looked up by reflection
        try {
            sizeMethod = context.getPackageManager().getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected List<AppEntry> doInBackground(Void... params) {
        int skippedCount = 0;
        final PackageManager pm = context.getPackageManager();
        final List<ApplicationInfo> packages = pm.getInstalledApplications(
                PackageManager.GET_META_DATA);
        // Counted down exactly once per installed package, whether it is skipped, its size call
        // fails or it is answered by the stats callback, so await returns only when every package
        // is accounted for.
        final CountDownLatch latch = new CountDownLatch(packages.size());
        results = new ArrayList<>();

        // Cache threshold in bytes; an app is kept only when its cache is strictly greater than
        // this.
        final long minReserved = PreferenceStore.getLong("min_reserved_app_space");
        try {
            System.out.println("TaskScanner.doInBackground total = " + packages.size());
            for (final ApplicationInfo pack : packages) {
                // Skips packages without a launch intent, the scanner's own package, or every
                // package when the method lookup failed.
                if (sizeMethod == null || AppUtils.isOwnPackage(context, pack.packageName) || !AppUtils.hasLaunchIntent(pm, pack.packageName)) {
                    latch.countDown();
                    progress = progressOf(latch.getCount(), packages.size());
                    skippedCount++;
                    continue;
                }
                try {
                    // The call returns at once; onGetStatsCompleted arrives later on another
                    // thread, which is why the latch is needed.
                    sizeMethod.invoke(pm, pack.packageName, new IPackageStatsObserver.Stub() {
                        @Override
                        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
                            // The lock keeps the list, total, progress and count consistent when
                            // several callbacks arrive at the same time.
                            synchronized (results) {
                                totalBytes += collectLargeCache(results, pStats, succeeded, minReserved);
                                latch.countDown();
                                progress = progressOf(latch.getCount(), packages.size());
                                scannedCount++;
                            }
                        }
                    });
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // A size call that throws for this package skips it, and the scan goes on.
                    e.printStackTrace();
                    latch.countDown();
                    progress = progressOf(latch.getCount(), packages.size());
                    skippedCount++;
                }
            }
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // On interrupt the wait ends early and the method returns whatever has been collected
            // so far.
            latch.countDown();
        }
        System.out.println("TaskScanner.doInBackground a and b = " + skippedCount + ", " + scannedCount);
        // The copy is made under the lock so a callback still running after an interrupted wait
        // cannot change the list while it is copied.
        synchronized (results) {
            return new ArrayList<>(results);
        }
    }

    /**
     * Share of y already counted down; for example, 100 packages with 25 left gives (100 - 25) /
     * 100 = 0.75.
     */
    private float progressOf(long x, long y) {
        return (y - x) / (float) y;
    }

    @Override
    protected void onProgressUpdate(AppEntry... values) {
        if (listener != null) {
            // values[0] is the single entry from publishProgress, and progress is read at delivery
            // time, so it may already be ahead of this entry.
            listener.onItemFound(values[0], progress);
        }
    }

    @Override
    protected void onPostExecute(List<AppEntry> appEntries) {
        if (listener != null) {
            listener.onScanFinished(appEntries);
        }
    }

    /**
     * Before Marshmallow the size is cacheSize plus externalCacheSize, and from Marshmallow on it
     * is externalCacheSize alone; for example, 3 MB plus 1 MB with a 2 MB threshold adds a 4 MB
     * entry. Returns 0 when the stats call failed or the size is not above the threshold.
     */
    private long collectLargeCache(List<AppEntry> entries, PackageStats pStats, boolean succeeded, long minReserved) {
        long bytes = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            bytes = pStats.cacheSize;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            bytes += pStats.externalCacheSize;
        }
        if (succeeded && bytes > minReserved) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(pStats.packageName, PackageManager.GET_META_DATA);
                AppEntry result = new AppEntry(pStats.packageName,
                        pm.getApplicationLabel(info).toString(),
                        pm.getApplicationIcon(pStats.packageName), bytes);
                entries.add(result);
                // This is called from the callback thread, and AsyncTask delivers it to
                // onProgressUpdate on the main thread.
                publishProgress(result);
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
        } else {
            bytes = 0;
        }
        return bytes;
    }
}
