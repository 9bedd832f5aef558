package dortavel.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Debug;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's other apps and its memory, a device: apps installed in the package manager (each with
 * a launcher entry and cache files in its folder of the shared storage, whose size the package
 * manager reports), running in the background with their private memory. The
 * phone's `ps` (stubs/device/ps) prints their process table from the file named by the
 * PHONE_PROCESSES environment variable (pom.xml), which this class keeps; ending an app's
 * background processes takes it out of the table and gives its memory back.
 */
@Implements(ActivityManager.class)
public class PhoneProcesses extends ShadowActivityManager {
    /** package, label, private memory in KiB, cache in bytes. */
    private static final String[][] APPS = {
            {"com.example.chat", "Chat", "148000", "36000000"},
            {"com.example.video", "Video", "212000", "52000000"},
            {"com.example.news", "News", "96000", "18000000"},
            {"com.example.game", "Game", "264000", "74000000"},
    };
    private static final long TOTAL_MEMORY = 4L << 30, SYSTEM_MEMORY = 1536L << 20;
    /** The running processes: package -> pid, private memory in KiB. */
    private static final Map<String, int[]> running = new LinkedHashMap<>();

    /** Installs the apps and starts them, with the app itself among the processes. */
    static void setUp(Application app) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        running.clear();
        int pid = 4100;
        for (String[] spec : APPS) {
            install(app, spec[0], spec[1], Long.parseLong(spec[3]));
            running.put(spec[0], new int[]{pid += 37, Integer.parseInt(spec[2])});
        }
        running.put(app.getPackageName(), new int[]{pid + 37, 120000});
        update(app);
    }

    private static void install(Application app, String pkg, String label, long cache) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.processName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        PackageStats stats = new PackageStats(pkg);
        File cacheFile = new File(cacheDir(pkg), "cache.tmp");
        try (RandomAccessFile file = new RandomAccessFile(cacheFile, "rw")) {
            file.setLength(cache);
        } catch (IOException e) {
            throw new IllegalStateException("The phone's app cache could not be written to " + cacheFile, e);
        }
        shadowOf(app.getPackageManager()).addPackage(info, stats);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(0xFF607D8B));
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    /** The app's cache folder on the shared storage, as the system keeps it. */
    private static File cacheDir(String pkg) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg + "/cache");
        dir.mkdirs();
        return dir;
    }

    /** Writes the process table `ps` prints and the memory the system reports free. */
    private static void update(Context context) {
        StringBuilder table = new StringBuilder();
        long used = SYSTEM_MEMORY;
        for (Map.Entry<String, int[]> process : running.entrySet()) {
            int kib = process.getValue()[1];
            used += kib * 1024L;
            table.append(String.format("u0_a%-6d %8d %5d %7d %6d %-16s %4d S %s%n",
                    process.getValue()[0] % 1000, process.getValue()[0], 612, kib * 9, kib, "0", 0, process.getKey()));
        }
        String file = System.getenv("PHONE_PROCESSES");
        if (file != null) {
            try {
                Files.write(new File(file).toPath(), table.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("The phone's process table could not be written to " + file, e);
            }
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = TOTAL_MEMORY;
        memory.availMem = TOTAL_MEMORY - used;
        memory.threshold = 256L << 20;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    /** The phone off: no process table is left for other runs. */
    static void tearDown() {
        String file = System.getenv("PHONE_PROCESSES");
        if (file != null) {
            new File(file).delete();
        }
    }

    @Override
    @Implementation
    protected void killBackgroundProcesses(String packageName) {
        super.killBackgroundProcesses(packageName);
        if (running.remove(packageName) != null) {
            update(org.robolectric.RuntimeEnvironment.getApplication());
        }
    }

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            for (int[] process : running.values()) {
                if (process[0] == pids[i]) {
                    infos[i].otherPrivateDirty = process[1];
                }
            }
        }
        return infos;
    }

    /** The package manager measures an app's external cache from the files in its cache folder. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class AppCaches extends ShadowApplicationPackageManager {
        @Override
        @Implementation
        protected void getPackageSizeInfoAsUser(String packageName, int userId, Object observer) {
            Map<String, PackageStats> stats = ReflectionHelpers.getStaticField(ShadowPackageManager.class, "packageStatsMap");
            PackageStats packageStats = stats.get(packageName);
            if (packageStats != null) {
                packageStats.externalCacheSize = size(new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache"));
            }
            super.getPackageSizeInfoAsUser(packageName, userId, observer);
        }

        private static long size(File file) {
            long size = file.isFile() ? file.length() : 0;
            File[] children = file.listFiles();
            for (int i = 0; children != null && i < children.length; i++) {
                size += size(children[i]);
            }
            return size;
        }
    }
}
