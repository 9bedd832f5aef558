/*
 * Callbacks for a backup run: start, per-task progress, a ready file and finish.
 */
package in.solralio.dortavel.databackup.common.listener;

import java.io.File;

public interface BackupListener {
    void onProgress(int taskId, int progress, int max);
    void onFileReady(File f);
    void onBackupStart();
    void onFinish();

}
