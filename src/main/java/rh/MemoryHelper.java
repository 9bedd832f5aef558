package rh;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * Memory and storage sizes of the device, read by the device_cpu_detail plug-in.
 */
public final class MemoryHelper {
    public static final MemoryHelper instance = new MemoryHelper();

    /** Total RAM in kilobytes, as text. */
    public final String getTotalRamKb(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        return String.valueOf(memoryInfo.totalMem / 1024);
    }

    /** Total internal storage in bytes. */
    public final long getTotalStorageBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }
}
