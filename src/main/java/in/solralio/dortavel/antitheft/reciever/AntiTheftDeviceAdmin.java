package in.solralio.dortavel.antitheft.reciever;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device admin of anti-theft (policies in res/xml/anti_theft_device_admin.xml): once the user
 * has activated it, DeviceAdminManager can lock the phone, set its password and wipe it.
 */
public class AntiTheftDeviceAdmin extends DeviceAdminReceiver {
}
