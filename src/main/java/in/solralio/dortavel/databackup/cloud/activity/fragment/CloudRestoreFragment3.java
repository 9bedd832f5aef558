package in.solralio.dortavel.databackup.cloud.activity.fragment;

/**
 * The restore page CloudRestoreActivity hosts: downloads and imports the backups given in its
 * arguments (one CloudRestoreResponse per BackupType key), as CloudRestoreProgressFragment does.
 */
public class CloudRestoreFragment3 extends CloudRestoreProgressFragment {
}
