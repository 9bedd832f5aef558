/*
 * Callbacks for a restore task: start with a count, progress, and finish with a count.
 */
package in.solralio.dortavel.databackup.common.listener;

public interface RestoreListener {
    void onRestoreStart(int taskId, int count);
    void onRestoreProgress(int taskId, int progress);
    void onRestoreFinish(int taskId, int count);
}
