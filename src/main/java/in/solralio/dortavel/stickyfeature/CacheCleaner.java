/*
 * Measures per-app cache sizes and clears app caches through hidden PackageManager methods found
 * by reflection. CacheSizeTask asks the system for the stats of each launchable installed app
 * other than this one. It keeps an AppEntry for each app whose cache is above a stored minimum,
 * and waits until every app is accounted for before returning a copy of the list; getTotalSize
 * then holds the sum. CacheClearTask asks the system to free storage, waits for its callback, then
 * deletes each package's cache folder under external Android/data. Callers must execute the tasks
 * that the factory methods return; listeners are called on the UI thread.
 */
package in.solralio.dortavel.stickyfeature;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;
import android.util.Log;

import in.solralio.dortavel.stickyfeature.d.AppEntry;
import in.solralio.dortavel.stickyfeature.f.AppUtils;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.PreferenceStore;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class CacheCleaner {

    private Context context;

    public CacheCleaner(Context context) {
        this.context = context;
    }

    public CacheSizeTask createSizeTask(CacheSizeListener listener) {
        CacheSizeTask task = new CacheSizeTask();
        task.setListener(listener);
        return task;
    }

    public CacheClearTask createClearTask(CacheClearListener listener) {
        CacheClearTask task = new CacheClearTask();
        task.setListener(listener);
        return task;
    }

    public class CacheSizeTask extends AsyncTask<Void, Object, List<AppEntry>> {

        private List<ApplicationInfo> apps;

        private List<AppEntry> sizes;

        /**
         * Shared with binder callback threads. It is changed under the lock on sizes and compared
         * with apps.size() to spot the last app.
         */
        private int processedCount = 0;

        private CountDownLatch latch;

        /**
         * Written inside the callbacks; read it after onFinished, when every callback has added
         * its share.
         */
        private long totalSize;

        private CacheSizeListener listener;

        /**
         * Stays null when the lookup fails. Every app then takes the else branch below, which
         * counts it without a size, so the result is empty.
         */
        private Method sizeMethod;

        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onStart();
            }
            try {
                // Hidden PackageManager API, looked up by reflection
                sizeMethod = context.getPackageManager().getClass().getMethod("getPackageSizeInfo",
                        String.class, IPackageStatsObserver.class);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected List<AppEntry> doInBackground(Void... params) {
            totalSize = 0;
            PackageManager pm = context.getPackageManager();
            apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            sizes = new ArrayList<AppEntry>();
            // Caches of this many bytes or fewer are left out of the list and the total.
            final long minReservedSpace = PreferenceStore.getLong("min_reserved_app_space");
            // The latch is counted down exactly once per app on every path: skipped, own package,
            // async callback, failed size call or missing method. await therefore returns only
            // after each app is accounted for.
            latch = new CountDownLatch(apps.size());
            try {
                for (final ApplicationInfo app : apps) {
                    // Apps with no launch intent are counted as done but never measured.
                    if (!AppUtils.hasLaunchIntent(pm, app.packageName)) {
                        synchronized (sizes) {
                            processedCount++;
                            latch.countDown();
                            // Whichever path handles the last app publishes (n, n, null). For
                            // example, with 40 apps the step that brings the count to 40 sends
                            // (40, 40, null), and the listener gets a null entry.
                            if (processedCount == apps.size()) {
                                publishProgress(processedCount, processedCount, null);
                            }
                        }
                        continue;
                    }
                    if (AppUtils.isOwnPackage(context, app.packageName)) {
                        synchronized (sizes) {
                            processedCount++;
                            latch.countDown();
                            if (processedCount == apps.size()) {
                                publishProgress(processedCount, processedCount, null);
                            }
                        }
                        continue;
                    }
                    if (sizeMethod != null) {
                        try {
                            sizeMethod.invoke(pm, app.packageName, new IPackageStatsObserver.Stub() {
                                @Override
                                public void onGetStatsCompleted(PackageStats stats, boolean succeeded) throws RemoteException {
                                    // The stats callbacks arrive on binder threads, alongside each
                                    // other and the loop, so the list, total and count change under
                                    // the lock on sizes. Its countDown before await in doInBackground
                                    // makes the updates to sizes visible before sizes is copied.
                                    synchronized (sizes) {
                                        // addSize returns 0 for failed or too-small caches, so
                                        // those add nothing to the total.
                                        totalSize += addSize(sizes, stats, succeeded, minReservedSpace);
                                        processedCount++;
                                        latch.countDown();
                                        if (processedCount == apps.size()) {
                                            publishProgress(processedCount, processedCount, null);
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // A size call that throws for this app skips it: it counts as done
                            // without a size, and the scan goes on with the next app.
                            e.printStackTrace();
                            synchronized (sizes) {
                                processedCount++;
                                latch.countDown();
                                if (processedCount == apps.size()) {
                                    publishProgress(processedCount, processedCount, null);
                                }
                            }
                        }
                    } else {
                        // This path raises the count under the lock, but counts down outside it
                        // and publishes no progress.
                        synchronized (sizes) {
                            processedCount++;
                        }
                        latch.countDown();
                    }
                }
                // An InterruptedException from await lands in the outer catch, and the entries
                // collected so far are still returned.
                latch.await();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copies the list, so the listener gets a list separate from the sizes field.
            return new ArrayList<AppEntry>(sizes);
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            // Only three-value updates are forwarded; every publish in this task sends three
            // values.
            if (listener != null && values.length == 3) {
                listener.onProgress((int) values[0], (int) values[1], (AppEntry) values[2]);
            }
        }

        @Override
        protected void onPostExecute(List<AppEntry> result) {
            if (listener != null) {
                listener.onFinished(result);
            }
        }

        /**
         * Runs inside the callback under the lock on sizes. processedCount here is the value
         * before this app is counted. Below M only externalCacheSize is counted, while older
         * versions add cacheSize as well. Example with cacheSize 5 MB, externalCacheSize 2 MB and
         * a minimum of 1 MB: SDK 22 gives 7 MB, so an entry is added and 7 MB is returned; SDK 23
         * gives 2 MB.
         */
        private long addSize(List<AppEntry> sizes, PackageStats packageStats, boolean succeeded, long minReservedSpace) {
            long size = 0;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                size = packageStats.cacheSize;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                size += packageStats.externalCacheSize;
            }
            if (succeeded && size > minReservedSpace) {
                try {
                    PackageManager pm = context.getPackageManager();
                    // If the package is gone by now, NameNotFoundException skips the entry, yet
                    // size is still returned and added to the total.
                    ApplicationInfo appInfo = pm.getApplicationInfo(packageStats.packageName, PackageManager.GET_META_DATA);
                    AppEntry appEntry = new AppEntry(packageStats.packageName,
                            pm.getApplicationLabel(appInfo).toString(),
                            pm.getApplicationIcon(packageStats.packageName), size);
                    sizes.add(appEntry);
                    publishProgress(processedCount, apps.size(), appEntry);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // Zeroing here keeps failed or small caches out of totalSize.
                size = 0;
            }
            return size;
        }

        public void setListener(CacheSizeListener listener) {
            this.listener = listener;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    public class CacheClearTask extends AsyncTask<Void, Object, Boolean> {

        private CacheClearListener listener;
        /**
         * Null when the lookup fails; invoking it then throws, and the outer catch makes the task
         * return false.
         */
        private Method freeStorageMethod;
        private long deletedBytes;
        /**
         * Filled from the system's callback thread, and read in onPostExecute only after the latch
         * has released doInBackground.
         */
        private ArrayList<String> deletedPackages = new ArrayList<>();

        private StatFs statFs;

        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onStart();
            }
            try {
                // Hidden PackageManager API, looked up by reflection
                PackageManager pm = context.getPackageManager();
                Class<?> pmClass = pm.getClass();
                freeStorageMethod = pmClass.getMethod("freeStorageAndNotify", Long.TYPE, IPackageDataObserver.class);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Boolean doInBackground(Void... aVoid) {
            final CountDownLatch latch = new CountDownLatch(1);
            statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
            try {
                // When clearing is not allowed, the latch is released at once, so only the
                // external cache cleanup below runs.
                boolean canClear = DeviceUtils.canClearAppCache(context);
                if (canClear) {
                    // Requesting the whole data partition makes the system drop all app caches
                    freeStorageMethod.invoke(context.getPackageManager(), (long) statFs.getBlockCount()
                            * (long) statFs.getBlockSize(), new IPackageDataObserver.Stub() {
                        @Override
                        public void onRemoveCompleted(final String packageName, final boolean succeeded) throws RemoteException {
                            Log.d("TaskManager.TAG", "onRemoveCompleted: " + packageName);
                            if (succeeded) {
                                deletedPackages.add(packageName);
                            }
                            // A single callback is expected, which matches the latch count of 1.
                            latch.countDown();
                        }
                    });
                } else {
                    latch.countDown();
                }
                // Waits for the system's callback, so the task reports only after clearing ends.
                latch.await();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    if (isExternalMounted()) {
                        File dataDir = new File(Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + "/Android/data");
                        // For a folder named "com.example" the template gives
                        // ".../Android/data/com.example/cache".
                        String cachePath = dataDir.getAbsolutePath() + "/%s/cache";
                        if (dataDir.isDirectory()) {
                            File[] files = dataDir.listFiles();
                            if (files != null) {
                                for (File file : files) {
                                    boolean result = deleteFileTree(new File(String.format(cachePath,
                                            file.getName())), true);
                                    // deleteFileTree returns false only when external storage is
                                    // no longer mounted. The task then stops and leaves the
                                    // remaining folders untouched.
                                    if (!result) {
                                        Log.e("TaskManager.TAG", "External storage suddenly becomes unavailable");
                                        return false;
                                    }
                                }
                            }
                        } else {
                            Log.e("TaskManager.TAG", "External data directory is not a directory!");
                        }
                    } else {
                        Log.d("TaskManager.TAG", "External storage is unavailable");
                    }
                }
            } catch (Exception e) {
                // Any failure, including a missing freeStorage method, returns false; onFinished
                // still gets whatever deletedPackages has collected.
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (listener != null) {
                listener.onFinished(result, deletedPackages);
            }
        }

        /**
         * Returns true for a missing path, or for a top-level path that is not a directory, so
         * apps without a cache folder do not stop the loop. Returns false only when external
         * storage is not mounted; the result of delete is only logged.
         */
        private boolean deleteFileTree(File fileOrDirectory, boolean isOuterCall) {

            if (isExternalMounted()) {
                if (fileOrDirectory == null || !fileOrDirectory.exists() || (isOuterCall
                        && !fileOrDirectory.isDirectory())) {
                    return true;
                }

                // Children are deleted first, because File.delete cannot remove a directory that
                // still has entries.
                if (fileOrDirectory.isDirectory()) {
                    File[] children = fileOrDirectory.listFiles();
                    if (children != null) {
                        for (File child : children) {
                            boolean result = deleteFileTree(child, false);
                            if (!result) {
                                deletedBytes += child.length();
                                return false;
                            }
                        }
                    }
                }

                boolean result = fileOrDirectory.delete();
                deletedBytes += fileOrDirectory.length();
                Log.d("TaskManager.TAG", "deleteDirectory: " + result + deletedBytes);
                return true;
            } else {
                return false;
            }
        }

        private boolean isExternalMounted() {
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        }

        public void setListener(CacheClearListener listener) {
            this.listener = listener;
        }
    }

    public interface CacheSizeListener {

        void onStart();

        void onProgress(int processedCount, int appendedCount, AppEntry appEntry);

        void onFinished(List<AppEntry> result);
    }

    public interface CacheClearListener {

        void onStart();

        void onFinished(boolean succeeded, ArrayList<String> deletedPackages);
    }

}
