package in.solralio.dortavel.databackup.common.backup;

import in.solralio.dortavel.databackup.common.b.ItemCountListener;
import in.solralio.dortavel.databackup.common.listener.RestoreListener;

/**
 * Runs a cloud-path BackupTask as a BackupFile, so the Wi-Fi send can take it. The task writes
 * and zips its own xml; this item then reports that file under the task's names and type.
 */
public class BackupTaskFile extends BackupFile {
    private final BackupTask task;

    public BackupTaskFile(BackupTask task) {
        this.task = task;
        fileName = task.fileName;
        zipFileName = task.zipName;
        backupType = task.type;
    }

    /**
     * The task's progress callbacks are handed on in the order CallLogBackup reports its own.
     * The Wi-Fi send has no cancel, so the task gets a run that is never cancelled.
     */
    @Override
    public boolean backup(int position, final ItemCountListener progress) {
        boolean result = task.backup(position,
                new in.solralio.dortavel.databackup.common.task.BackupTask(false),
                new RestoreListener() {
                    @Override
                    public void onRestoreStart(int taskId, int count) {
                        if (progress != null) progress.onItemAdded(taskId, count);
                    }

                    @Override
                    public void onRestoreProgress(int taskId, int count) {
                        if (progress != null) progress.onItemRemoved(taskId, count);
                    }

                    @Override
                    public void onRestoreFinish(int taskId, int count) {
                        if (progress != null) progress.onItemUpdated(taskId, count);
                    }
                });
        file = task.file;
        return result;
    }
}
