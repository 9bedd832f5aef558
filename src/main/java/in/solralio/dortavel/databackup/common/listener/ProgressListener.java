package in.solralio.dortavel.databackup.common.listener;

/**
 * Per-item progress for a type, plus cancel, pause and resume notifications.
 */
public interface ProgressListener {
    void onItemProgress(int type, int processed, int total, int percent);

    void onCancel();

    void onPause();

    void onResume2();
}
