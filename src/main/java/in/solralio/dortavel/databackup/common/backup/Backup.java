package in.solralio.dortavel.databackup.common.backup;

import in.solralio.dortavel.databackup.common.listener.BackupProgressListener;

/**
 * The int is handed back as the first argument of every progress callback.
 */
public interface Backup {

	boolean backup(int position, BackupProgressListener progress);
}
