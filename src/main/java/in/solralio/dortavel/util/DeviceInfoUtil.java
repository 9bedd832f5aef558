package in.solralio.dortavel.util;

import android.content.Context;

/**
 * The variant of this device that the current-device (diagnose) card is looked up with: its
 * storage size in whole GB, rounded.
 */
public final class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    public static int getVariant(Context context) {
        return (int) Math.round((double) DeviceStorage.getTotalDiskSpace() / 1073741824);
    }
}
