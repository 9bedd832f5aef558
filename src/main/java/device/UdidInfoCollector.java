package device;

import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

import in.dortavel.device_cpu_detail.SOCHelper;
import in.solralio.udid.Utils;

/**
 * The device details sent with a unique device id (UDID) registration.
 */
public class UdidInfoCollector {
    public static Map<String, String> collect(Context context, String uniqueDeviceId, boolean manualMode) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("deviceId", uniqueDeviceId);
        info.put("manualMode", String.valueOf(manualMode));
        info.put("brandName", Build.BRAND);
        info.put("deviceModel", Build.MODEL);
        info.put("osName", "Android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("packageName", context.getPackageName());
        info.put("cores", SOCHelper.instance.getCoreCount());
        info.put("isRooted", String.valueOf(Utils.INSTANCE.isDeviceRooted()));
        return info;
    }
}
