package in.solralio.dortavel.databackup.common.listener;

/**
 * Progress of a restore run: per-item progress for a type, plus start, failure and completion.
 */
public interface ProgressListener {
    void onItemProgress(int type, int processed, int total, int percent);

    void onRestoreFailed();

    void onRestoreStarted();

    void onRestoreComplete();
}
