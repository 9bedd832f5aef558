package in.solralio.dortavel.databackup.common.util;

import android.Manifest;

/**
 * Runtime permissions the receiving phone of a Wi-Fi transfer needs: Wi-Fi Direct peer discovery
 * (location) and writing the received contacts, SMS store, call log, calendar and files.
 */
public interface Permissions {
    String[] RECEIVER_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_SMS,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
