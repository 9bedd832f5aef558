package in.solralio.dortavel.databackup.common.backup;

/**
 * The contacts backup as a BackupFile, for the Wi-Fi send.
 */
public class ContactsBackupType extends BackupTaskFile {

    public ContactsBackupType() {
        super(new ContactsBackup());
    }
}
