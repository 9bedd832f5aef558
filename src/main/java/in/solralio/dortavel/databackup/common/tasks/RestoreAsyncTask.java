/*
 * Restores an array of BaseRestorer objects one after another on an AsyncTask background thread,
 * stopping at the first that fails, and relays their ProgressCallback events to a RestoreListener
 * on the UI thread. Each event becomes four integers: the restorer id, a group code of 101 or 301,
 * a sub-code and a count. simpleMode picks restoreFromFile instead of restoreFromZip.
 */
package in.solralio.dortavel.databackup.common.tasks;

import android.os.AsyncTask;

import in.solralio.dortavel.databackup.common.b.ProgressCallback;
import in.solralio.dortavel.databackup.common.b.RestoreListener;
import in.solralio.dortavel.databackup.common.restore.BaseRestorer;
import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;

public class RestoreAsyncTask extends AsyncTask<BaseRestorer, Integer, Boolean> implements ProgressCallback {

    private RestoreListener listener;
    private boolean simpleMode = false;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStarted();
        }
    }

    @Override
    protected Boolean doInBackground(BaseRestorer... params) {
        return restoreAll(params);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        dispatchProgress(values);
    }

    protected Boolean restoreAll(BaseRestorer... parsers) {
        int len = parsers.length;
        // An empty array counts as success here, whereas BackupAsyncTask treats it as failure.
        if (len <= 0) return true;
        // i is the array position and serves as the id for progress from that restorer.
        int i = 0;
        for (BaseRestorer parser : parsers) {
            boolean done = simpleMode ? parser.restoreFromFile(i, this) : parser.restoreFromZip(i, this, this);
            if (!done) return false;
            TransferLog.info("Data Backup Activity", "Restore done : " + parser.getClass().getName());
            // Marks the restorer finished with group 301, sub-code 3 and count 0.
            reportStep(i, 0);
            i++;
        }
        return true;
    }

    protected void dispatchResult(Boolean result) {
        super.onPostExecute(result);
        if (listener != null) {
            if (result) {
                listener.onFailure();
            } else {
                listener.getSourceType();
            }
        }
    }

    protected void dispatchProgress(Integer... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            // values always has four entries because every publishProgress call in this class
            // passes four.
            listener.onRangeProgress(values[0], values[1], values[2], values[3]);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        dispatchResult(result);
    }

    public void setListener(RestoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(int id, int progress) {
        // Group 101 carries progress, done and max events (sub-codes 1, 2, 3); group 301 carries
        // skipped, failed and step events (sub-codes 1, 2, 3).
        publishProgress(id, 101, 1, progress);
    }

    @Override
    public void onMaxChanged(int id) {
        publishProgress(id, 101, 3, 0);
    }

    @Override
    public void onItemSkipped(int id, int curr) {
        publishProgress(id, 301, 1, curr);
    }

    @Override
    public void onItemFailed(int id, int curr) {
        publishProgress(id, 301, 2, curr);
    }

    public void reportStep(int id, int step) {
        publishProgress(id, 301, 3, step);
    }

    @Override
    public void onItemDone(int id, int curr) {
        publishProgress(id, 101, 2, curr);
    }
}
