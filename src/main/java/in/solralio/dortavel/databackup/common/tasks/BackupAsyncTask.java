/*
 * Runs an array of BackupFile objects one after another on an AsyncTask background thread,
 * stopping at the first failure or on cancellation. Each file reports item changes through the
 * ItemCountListener callbacks, and this task turns them into three-integer progress updates (id,
 * phase code, position) that reach the BackupListener on the UI thread. When every file succeeds
 * it can write an XML summary of each file's size to the app cache directory. That File is handed
 * to onFileReady, while a false result goes to onFinish instead. setListener must be called before
 * execute, or onBackupStart is never seen.
 */
package in.solralio.dortavel.databackup.common.tasks;

import android.os.AsyncTask;
import android.util.Xml;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.backup.BackupFile;
import in.solralio.dortavel.databackup.common.b.ItemCountListener;
import in.solralio.dortavel.databackup.common.listener.BackupListener;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;

import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class BackupAsyncTask extends AsyncTask<BackupFile, Integer, Boolean> implements ItemCountListener {

    private BackupListener listener;
    /**
     * When true, a successful, uncancelled run ends by writing the size summary; the constructor
     * sets it.
     */
    private boolean createFile = true;
    /**
     * Set only by backupAll after the summary is written, and it is what onFileReady receives, so
     * it stays null there when createFile is false.
     */
    private java.io.File backupFile;

    public BackupAsyncTask(boolean createFile) {
        this.createFile = createFile;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onBackupStart();
        }
    }

    @Override
    protected Boolean doInBackground(BackupFile... params) {
        return backupAll(params);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        dispatchProgress(values);
    }

    /**
     * Returns false for an empty array, and returns false as soon as a cancel is seen or any file
     * reports failure; files handled before that keep their done flag. The loop index i doubles as
     * the id passed to backup and notifyDone, so progress ids match array positions.
     */
    protected Boolean backupAll(BackupFile... backupFiles) {
        int len = backupFiles.length;
        if (len <= 0) return false;
        for (int i = 0; i < len; i++) {
            if (isCancelled()) return false;
            BackupFile backupFile = backupFiles[i];
            // A file already marked done is not backed up again but is still logged and reported
            // done, so a rerun over the same array repeats only unfinished files.
            if (!backupFile.isDone()) {
                boolean success = backupFile.backup(i, this);
                if (!success) {
                    return false;
                }
            }
            backupFile.setDone(true);
            long fileSize = backupFile.getFileSize();
            TransferLog.info("Data Backup Activity", backupFile.getClass().getName() + " backup size : " + fileSize);
            notifyDone(i);
        }

        // The summary is skipped after a cancel even if every file finished.
        if (createFile && !isCancelled()) {
            backupFile = createSizeFile(backupFiles);
        }
        return true;
    }

    @Override
    public void onItemAdded(int id, int position) {
        // Phase codes are 0 added, 1 removed, 2 updated and 3 done, passed to onProgress as id,
        // phase, position.
        publishProgress(id, 0, position);
    }

    @Override
    public void onItemRemoved(int id, int position) {
        publishProgress(id, 1, position);
    }

    @Override
    public void onItemUpdated(int id, int position) {
        publishProgress(id, 2, position);
    }

    public void notifyDone(int id) {
        // The done phase always carries position 0.
        publishProgress(id, 3, 0);
    }

    /**
     * Builds a data element with one child per file, named by the class's simple name and holding
     * its size, with BackupFile.writeTag returning the serializer to continue with. Any serializer
     * or write failure is rethrown unchecked.
     */
    private java.io.File createSizeFile(BackupFile... backupFiles) {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "data");

            for (BackupFile file : backupFiles) {
                serializer = BackupFile.writeTag(serializer, file.getClass().getSimpleName(), "" + file.getFileSize());
            }
            serializer.endTag("", "data");
            serializer.endDocument();
            String xmlString = writer.toString();
            return BackupFileUtils.writeFile(DortavelApp.appContext.getCacheDir(), "backup_size_file_name.xml", xmlString);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs on the UI thread through onPostExecute; a true result hands over backupFile, which may
     * be null when no summary was written.
     */
    protected void dispatchResult(Boolean result) {
        super.onPostExecute(result);
        if (listener != null) {
            if (result) {
                listener.onFileReady(backupFile);
            } else {
                listener.onFinish();
            }
        }
    }

    /**
     * values always holds three entries because every publishProgress call in this class passes
     * id, phase and position.
     */
    protected void dispatchProgress(Integer... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            listener.onProgress(values[0], values[1], values[2]);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        dispatchResult(result);
    }

    public void setListener(BackupListener listener) {
        this.listener = listener;
    }
}
