/*
 * Callable that restores one BaseRestorer from its file on a pool thread and turns its
 * ProgressCallback events into RestoreManager.sendStatus calls tagged with the restorer's name.
 * The finally block makes sure onRestoreDone reaches the manager however restore ends, including
 * when restoreFromFile throws. setManager must be called before submission or nothing is reported.
 */
package in.solralio.dortavel.databackup.common.tasks;

import in.solralio.dortavel.databackup.common.b.ProgressCallback;
import in.solralio.dortavel.databackup.common.restore.BaseRestorer;
import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class RestoreTask implements ProgressCallback, Callable {
    /**
     * Held weakly so the task does not keep the manager alive; once it has been collected, reports
     * and the completion call are skipped.
     */
    private WeakReference<RestoreManager> manager;
    private BaseRestorer item;
    private int id;

    public RestoreTask(BaseRestorer restoreItem, int id) {
        this.item = restoreItem;
        this.id = id;
    }

    public void setManager(RestoreManager manager) {
        this.manager = new WeakReference<>(manager);
    }

    @Override
    public Object call() throws Exception {
        return restore();
    }

    public BaseRestorer restore() throws Exception {
        try {
            // The restorer reports its progress back through this task, starting from the task's
            // id.
            boolean success = item.restoreFromFile(id, this);
            if (success) {
                TransferLog.info("Data Backup Activity", "Restore done : " + item.getClass().getName());
            } else {
                // A failed restore returns null; onRestoreDone still runs below, so the completion
                // check happens after every restore.
                return null;
            }
            return item;
        } finally {
            if (manager != null && manager.get() != null) {
                manager.get().onRestoreDone(item);
            }
        }
    }

    /**
     * The type code passed on becomes the message what: progress and skipped 12, done and failed
     * 14, max 15.
     */
    @Override
    public void onProgressChanged(int id, int progress) {
        notifyListener(id, 17, 12, progress);
    }

    @Override
    public void onMaxChanged(int id) {
        notifyListener(id, 17, 15, 0);
    }

    @Override
    public void onItemSkipped(int id, int progress) {
        notifyListener(id, 16, 12, progress);
    }

    @Override
    public void onItemFailed(int id, int progress) {
        notifyListener(id, 16, 14, progress);
    }

    @Override
    public void onItemDone(int id, int progress) {
        notifyListener(id, 17, 14, progress);
    }

    /**
     * id is the one the restorer reports in its callback; the message goes out with the restorer's
     * name.
     */
    private void notifyListener(int id, int operation, int type, int progress) {
        if (manager != null && manager.get() != null) {
            manager.get().sendStatus(id, item.getName(), type, progress);
        }
    }
}
