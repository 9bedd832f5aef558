/*
 * Holds three device figures as strings, which Gson serializes under the names given in
 * @SerializedName.
 */
package in.dortavel.device_cpu_detail;

import android.app.Activity;

import com.google.gson.annotations.SerializedName;

public final class DeviceInfo {
    @SerializedName("cores")
    public String cores = null;
    @SerializedName("ramInKiloBytes")
    public String ramInKiloBytes = null;
    @SerializedName("storageInBytes")
    public String storageInBytes = null;

    /**
     * Ignores its receiver and fills a new instance: the core count always, RAM only when activity
     * is non-null, and storage always. For example, 8 cores gives cores "8".
     */
    public final DeviceInfo collect(Activity activity) {
        DeviceInfo it = new DeviceInfo();
        it.cores = SOCHelper.instance.getCoreCount();
        if (activity != null) {
            it.ramInKiloBytes = rh.MemoryHelper.instance.getTotalRamKb(activity.getApplicationContext());
        }
        it.storageInBytes = String.valueOf(rh.MemoryHelper.instance.getTotalStorageBytes());
        return it;
    }
}
