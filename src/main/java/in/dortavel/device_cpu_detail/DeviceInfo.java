package in.dortavel.device_cpu_detail;

import android.app.Activity;

import cg.c_2;

public final class DeviceInfo {
    @c_2("cores")
    public String cores = null;
    @c_2("ramInKiloBytes")
    public String ramInKiloBytes = null;
    @c_2("storageInBytes")
    public String storageInBytes = null;

    /**
     * Builds a new instance instead of filling this one. RAM is read only when an activity is
     * given; otherwise it stays null.
     */
    public final DeviceInfo collect(Activity activity) {
        DeviceInfo it = new DeviceInfo();
        it.cores = SOCHelper.instance.getCoreCount();
        if (activity != null) {
            it.ramInKiloBytes = rh.a_2.a.b(activity.getApplicationContext());
        }
        it.storageInBytes = String.valueOf(rh.a_2.a.a());
        return it;
    }
}
