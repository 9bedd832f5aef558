package in.solralio.dortavel.databackup.common.util;

import android.Manifest;

/**
 * Runtime permissions a restore needs: it writes contacts, call log and calendar, reads the SMS
 * store and writes the downloaded files to storage.
 */
public interface BackupPermissions {
    String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_SMS,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
