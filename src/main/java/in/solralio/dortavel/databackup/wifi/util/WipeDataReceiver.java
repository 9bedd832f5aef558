package in.solralio.dortavel.databackup.wifi.util;

import android.app.admin.DeviceAdminReceiver;

/**
 * Device-admin receiver through which the app may factory-reset the old phone after a backup or a
 * transfer (policy wipe-data, res/xml/wipe_data_policy.xml).
 */
public class WipeDataReceiver extends DeviceAdminReceiver {
}
