package in.solralio.dortavel.databackup.common.backup;

import in.solralio.dortavel.databackup.common.listener.RestoreListener;
import in.solralio.dortavel.databackup.common.task.BackupTask;

/**
 * One stage of a backup run; each implementation does its part and reports progress to the
 * listener.
 */
public interface BackupStep {

	/**
	 * Abstract backup method it should be implemented by the Stages
	 * 
	 * @param totalGoal Total Backup Steps
	 * @param protocolTask Current backup task instance
	 * @param listener Backup listener
	 * @return Status Success/Failure
	 */
	public boolean backup(int totalGoal, BackupTask protocolTask,
			RestoreListener listener);

}
