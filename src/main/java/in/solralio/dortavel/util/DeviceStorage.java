/*
 * Reports RAM and storage figures as byte counts, usage percentages and formatted strings, through
 * static methods that share no state. Memory usage comes from ActivityManager and falls back to
 * parsing /proc/meminfo below API 16. Storage totals are sums over the /storage mount and the data
 * directory, and getTotalDiskSpace also adds /cache and /system.
 */
package in.solralio.dortavel.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

public class DeviceStorage
{
    /**
     * Returns MemTotal in bytes, parsed from the first line of /proc/meminfo, or -1 when the file
     * cannot be read.
     */
    public static long readMemTotal() {
        long memTotal = -1;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"));
            String line = reader.readLine();
            // Splitting on whitespace turns "MemTotal:   3906448 kB" into fields whose element 1
            // is "3906448", a count in kB.
            String[] fields = line.split("\\s+");
            for (String field : fields)
                Log.i(line, field + "\t");
            // The 1024L literal makes the product a long, so 3906448 kB becomes 4000202752 bytes
            // without int overflow.
            memTotal = (Integer.valueOf(fields[1]).intValue() * 1024L);
        } catch (IOException e) {
            // memTotal stays -1 when /proc/meminfo cannot be read
        } finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return memTotal;
    }

    public static int getMemoryUsagePercent(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryinfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryinfo);
        long availableMemInfo = memoryinfo.availMem;
        // MemoryInfo.totalMem exists from API 16 (JELLY_BEAN); older devices fall back to
        // readMemTotal, which can return -1.
        long totalMemInfo = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) ? memoryinfo.totalMem : readMemTotal();
        int percentage = 0;
        // A total of 0 or -1 leaves the result at 0; otherwise the cast truncates, so 4 GB total
        // with 1 GB available gives 75.
        if (totalMemInfo > 0)
            percentage = (int) (((totalMemInfo - availableMemInfo) / (double) totalMemInfo) * 100);
        return percentage;
    }

    public static int getStorageUsagePercent() {
        long totalstorage = getTotalStorage();
        long usableStorage = getUsableStorage();
        int percentage = 0;
        if (totalstorage > 0) {
            // This is used space over total, e.g. 30 GB usable of 120 GB gives 75.
            percentage = (int) (((totalstorage - usableStorage) / (double) totalstorage) * 100);
        }
        return percentage;
    }

    public static String formatTotalStorage(Context context) {
        return Formatter.formatFileSize(context, getTotalStorage());
    }

    /**
     * Sums the usable bytes on the /storage mount and on the data partition.
     */
    public static long getUsableStorage() {
        long usablestorage = 0;
        usablestorage += getUsableSpaceAt("/storage");
        usablestorage += Environment.getDataDirectory().getUsableSpace();
        return usablestorage;
    }

    /**
     * Returns 0 when the File call throws; File.getUsableSpace itself yields 0 for a path that
     * names no partition.
     */
    public static float getUsableSpaceAt(String dirName) {
        float space = 0;
        try {
            space += (float) new File(dirName).getUsableSpace();
            return space;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Uses the same two locations as getUsableStorage, so the pair lines up for
     * getStorageUsagePercent.
     */
    public static long getTotalStorage() {
        long totalstorage = 0;
        totalstorage += getTotalSpaceAt("/storage");
        totalstorage += Environment.getDataDirectory().getTotalSpace();
        return totalstorage;
    }

    private static long getTotalSpaceAt(String dirName) {
        try {
            return (new File(dirName).getTotalSpace());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatUsableStorage(Context context) {
        return Formatter.formatFileSize(context, getUsableStorage());
    }

    /**
     * 1073741824 is 1024 cubed, so the result is in GiB with two decimals, and Locale.ENGLISH
     * keeps '.' as the decimal separator.
     */
    public static String getTotalDiskSpaceGb() {
        return String.format(Locale.ENGLISH, "%.2f", (double) getTotalDiskSpace() / 1073741824);
    }

    /**
     * Unlike getTotalStorage, this also counts /cache and /system; a missing path adds 0 through
     * getTotalSpaceAt.
     */
    public static long getTotalDiskSpace() {
        long totalDiskSpace = 0;
        totalDiskSpace += getTotalSpaceAt("/storage");
        totalDiskSpace += getTotalSpaceAt("/cache");
        totalDiskSpace += getTotalSpaceAt("/system");
        totalDiskSpace += Environment.getDataDirectory().getTotalSpace();
        return totalDiskSpace;
    }
}
