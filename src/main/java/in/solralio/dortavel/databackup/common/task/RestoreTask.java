/*
 * Runs a list of restorers one after another on a background thread and reports to a
 * ProgressListener on the UI thread. The restoring flag, set before execute, picks whether each
 * restorer reads from a file or from a download. Restorer callbacks arrive through the
 * ErrorListener methods and become four-value progress updates, together with the item step sent
 * after each success. The run ends in onRestoreComplete or onRestoreFailed.
 */
package in.solralio.dortavel.databackup.common.task;

import android.os.AsyncTask;

import in.solralio.dortavel.databackup.common.listener.ErrorListener;
import in.solralio.dortavel.databackup.common.listener.ProgressListener;
import in.solralio.dortavel.databackup.common.restore.BaseRestorer;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.Logger;

public class RestoreTask extends AsyncTask<BaseRestorer, Integer, Boolean> implements ErrorListener {
    /**
     * False selects restoreFromDownload and true selects restoreFromFile; the same choice applies
     * to every restorer in the run.
     */
    private boolean restoring = false;
    private ProgressListener listener;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) listener.onRestoreStarted();
    }

    /**
     * Stops at the first restorer that returns false, and an empty array counts as success. Each
     * restorer gets its position as task id, so the second restorer reports as 1.
     */
    protected Boolean restore(BaseRestorer... restorers) {
        if (restorers.length > 0) {
            int progress = 0;
            for (BaseRestorer restorer : restorers) {
                boolean result;
                if (!restoring) {
                    result = restorer.restoreFromDownload(progress, this, this);
                } else {
                    result = restorer.restoreFromFile(progress, this, this);
                }
                if (!result) return false;
                Logger.logInfo("Data Backup Activity", "Restore done : " + restorer.getClass().getName());
                // Sent only after a restorer succeeds, with category 301, phase 3 and value 0.
                reportItemStep(progress, 0);
                ++progress;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    protected Boolean doInBackground(BaseRestorer... params) {
        return restore(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        this.handleResult(result);
    }

    /**
     * True goes to onRestoreComplete and false goes to onRestoreFailed, which pair with the
     * onRestoreStarted sent before the run.
     */
    protected void handleResult(Boolean result) {
        super.onPostExecute(result);
        if (listener != null) {
            if (result) listener.onRestoreComplete();
            else listener.onRestoreFailed();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        this.handleProgress(values);
    }

    protected void handleProgress(Integer... values) {
        super.onProgressUpdate(values);
        // Expects four values per update, in the order published by the listener methods below.
        if (listener != null) listener.onItemProgress(values[0], values[1], values[2], values[3]);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    // Progress values are published as {task index, category, phase, value}
    @Override
    public void onErrorCode(int taskId) {
        // Error and abort callbacks use category 101, while warnings, retries and item steps use
        // 301; the phase value tells calls within a category apart.
        publishProgress(taskId, 101, 3, 0);
    }

    @Override
    public void onErrorDetail(int taskId, int errorCode) {
        publishProgress(taskId, 101, 1, errorCode);
    }

    @Override
    public void onWarning(int taskId, int errorCode) {
        publishProgress(taskId, 301, 1, errorCode);
    }

    @Override
    public void onRetry(int taskId, int errorCode) {
        publishProgress(taskId, 301, 2, errorCode);
    }

    public void reportItemStep(int taskId, int errorCode) {
        publishProgress(taskId, 301, 3, errorCode);
    }

    @Override
    public void onAbort(int taskId, int errorCode) {
        publishProgress(taskId, 101, 2, errorCode);
    }

    public void setRestoring(boolean restoring) {this.restoring = restoring;}
}
