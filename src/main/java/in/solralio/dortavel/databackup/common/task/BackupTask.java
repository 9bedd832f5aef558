/*
 * Runs a sequence of backup jobs on a background thread and forwards their progress and outcome to
 * one BackupListener on the UI thread. backup walks the jobs in order and passes each its index
 * and this object as its restore listener. Job callbacks and the per-item completion signal
 * therefore all funnel through publishProgress into onProgress. After a full successful pass it
 * can write an XML summary of each job's size to the cache directory, and that File is handed to
 * onFileReady. The listener must be set before execute, or onBackupStart is not seen.
 */
package in.solralio.dortavel.databackup.common.task;

import android.os.AsyncTask;
import android.util.Xml;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.listener.BackupListener;
import in.solralio.dortavel.databackup.common.listener.RestoreListener;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.FileUtils;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.Logger;

import java.io.File;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

/**
 * The AsyncTask parameter type is the job class of the same simple name in the backup package, not
 * this class.
 */
public class BackupTask extends AsyncTask<in.solralio.dortavel.databackup.common.backup.BackupTask, Integer, Boolean> implements RestoreListener {
    private File sizeFile;
    private boolean writeSizeFile;
    private BackupListener listener;

    public BackupTask(boolean writeSizeFile) {
        this.writeSizeFile = writeSizeFile;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onBackupStart();
        }
    }

    /**
     * Jobs already marked completed are not run again, so calling this again with the same job
     * objects resumes after the last success. An empty array, any failing job or cancellation
     * gives false. For jobs A and B, A reports with id 0 and B with id 1.
     */
    protected Boolean backup(in.solralio.dortavel.databackup.common.backup.BackupTask... tasks) {
        if (tasks.length > 0) {
            int progress = 0;
            for (in.solralio.dortavel.databackup.common.backup.BackupTask task : tasks) {
                // Cancellation is checked only before each job starts; a job already running is
                // not interrupted here.
                if (this.isCancelled()) {
                    return false;
                }
                if (!task.isCompleted()) {
                    boolean result = task.backup(progress, this, this);
                    if (!result)
                        return false;
                }
                // Marking completion only after success keeps a failed job eligible to run on a
                // later call.
                task.setCompleted(true);
                long size = task.getFileSize();
                Logger.logInfo("Data Backup Activity", task.getClass().getName() + " backup size : " + size);
                this.reportItemDone(progress);
                ++progress;
            }
            // Written only after every job passes and the task was not cancelled; otherwise
            // sizeFile stays null.
            if (writeSizeFile && !this.isCancelled())sizeFile = buildSizeFile(tasks);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected Boolean doInBackground(in.solralio.dortavel.databackup.common.backup.BackupTask... backupTasks) {
        return backup(backupTasks);
    }

    // Progress values are published as {task index, phase, value}
    @Override
    public void onRestoreStart(int taskId, int value) {
        publishProgress(taskId, 0, value);
    }

    @Override
    public void onRestoreProgress(int taskId, int percent) {
        publishProgress(taskId, 1, percent);
    }

    @Override
    public void onRestoreFinish(int taskId, int value) {
        publishProgress(taskId, 2, value);
    }

    /**
     * Phase 3 with value 0 marks an item as done, published once per job after it is marked
     * completed.
     */
    public void reportItemDone(int taskId) {
        publishProgress(taskId, 3, 0);
    }

    /**
     * Builds a data element holding, through writeTextTag, one entry per job named by its simple
     * class name with its getFileSize as text. It saves this as backup_size_file_name.xml in the
     * app cache directory. Any serializer or save error is rethrown unchecked, which fails the
     * background run.
     */
    private File buildSizeFile(in.solralio.dortavel.databackup.common.backup.BackupTask[] tasks) {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "data");
            for (in.solralio.dortavel.databackup.common.backup.BackupTask task : tasks) {
                serializer = in.solralio.dortavel.databackup.common.backup.BackupTask.writeTextTag(serializer, task.getClass().getSimpleName(), task.getFileSize() + "");
            }
            serializer.endTag("", "data");
            serializer.endDocument();
            String xml = writer.toString();
            return FileUtils.saveTextToFile(DortavelApp.appContext.getCacheDir(), "backup_size_file_name.xml", xml);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        this.handleResult(result);
    }

    /**
     * On success the listener gets sizeFile, which is null when no size file was requested; on
     * failure it gets only onFinish. AsyncTask skips onPostExecute for a cancelled task, so
     * neither call is made then.
     */
    protected void handleResult(Boolean result) {
        super.onPostExecute(result);
        if (listener != null) {
            if (result)
                listener.onFileReady(sizeFile);
            else
                listener.onFinish();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        this.handleProgress(values);
    }

    /**
     * Expects the three-value layout published above and passes the values on as index, phase,
     * value.
     */
    protected void handleProgress(Integer... values) {
        super.onProgressUpdate(values);
        if (listener != null) listener.onProgress(values[0], values[1], values[2]);
    }

    public void setListener(BackupListener listener) {
        this.listener = listener;
    }
}
