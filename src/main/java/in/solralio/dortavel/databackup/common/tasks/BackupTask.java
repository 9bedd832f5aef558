/*
 * Callable that backs up one BackupFile on a pool thread and relays its item callbacks to a
 * BackupManager as reportProgress calls with phase 0 added, 1 removed, 2 updated or 3 done.
 * Whatever the outcome it calls onBackupDone so the manager's completion count advances, then
 * returns the file on success or null on failure. setListener must be called before submission;
 * without it the backup still runs but nothing is reported.
 */
package in.solralio.dortavel.databackup.common.tasks;

import in.solralio.dortavel.databackup.common.backup.BackupFile;
import in.solralio.dortavel.databackup.common.b.ItemCountListener;
import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class BackupTask implements ItemCountListener, Callable {

    private BackupFile backup;
    /**
     * Held weakly so the task does not keep the manager alive; once it has been collected every
     * report is skipped.
     */
    private WeakReference<BackupManager> listener;

    /**
     * Passed to backup and notifyDone as the id reported with progress.
     */
    private int id;

    public BackupTask(BackupFile backupFile, int id) {
        this.backup = backupFile;
        this.id = id;
    }

    public void setListener(BackupManager listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public Object call() throws Exception {
        return backup();
    }

    public BackupFile backup() throws Exception {
        // A file already marked done is not backed up again but is still logged and reported done.
        // On failure the method returns null; the manager is told too, so its final report still comes.
        if (backup.isDone() || backup.backup(id, this)) {
            backup.setDone(true);
            long fileSize = backup.getFileSize();
            TransferLog.info("Data Backup Activity", backup.getClass().getName() + " backup size : " + fileSize);
            // Done is reported with position 0 before the manager counts the completion.
            notifyDone(id);
            if (listener != null && listener.get() != null) {
                listener.get().onBackupDone(backup);
            }
            return backup;
        } else {
            if (listener != null && listener.get() != null) {
                listener.get().onBackupDone(backup);
            }
            return null;
        }
    }

    @Override
    public void onItemAdded(int itemId, int position) {
        if (listener != null && listener.get() != null) {
            listener.get().reportProgress(itemId, 0, position);
        }
    }

    @Override
    public void onItemRemoved(int itemId, int position) {
        if (listener != null && listener.get() != null) {
            listener.get().reportProgress(itemId, 1, position);
        }
    }

    @Override
    public void onItemUpdated(int itemId, int position) {
        if (listener != null && listener.get() != null) {
            listener.get().reportProgress(itemId, 2, position);
        }
    }

    public void notifyDone(int itemId) {
        if (listener != null && listener.get() != null) {
            listener.get().reportProgress(itemId, 3, 0);
        }
    }
}
