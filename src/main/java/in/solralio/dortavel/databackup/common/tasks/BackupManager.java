/*
 * Singleton that runs BackupTask callables on the thread pool inherited from TaskExecutor and
 * forwards their progress and completion to a MessageListener as android.os.Message objects. Tasks
 * call reportProgress while working (what 14) and onBackupDone when they end. Once completions
 * equal the number of submitted futures, a helper thread waits for the pool to go idle, optionally
 * writes an XML size summary from the futures' results, sends what 15 with that File or null, and
 * resets. reset cancels unfinished futures and drops the singleton, so the next getInstance builds
 * a fresh manager with a new pool.
 */
package in.solralio.dortavel.databackup.common.tasks;

import android.os.Message;
import android.util.Xml;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.backup.BackupFile;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.util.UiUtils;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.xmlpull.v1.XmlSerializer;

public class BackupManager extends TaskExecutor {

    private static BackupManager instance;
    /**
     * One entry per submitted task in submission order; its size is the count doneCount must
     * reach.
     */
    private List<Future<BackupFile>> futures = new ArrayList<>();
    private boolean createFile = true;
    private int doneCount;

    private BackupManager() {
    }

    public static BackupManager getInstance() {
        if (instance == null) {
            instance = new BackupManager();
        }
        return instance;
    }

    /**
     * Synchronized with onBackupDone so a submission and a completion check never interleave on
     * futures.
     */
    public synchronized void submitTask(BackupTask task) {
        Future future = executor.submit(task);
        futures.add(future);
    }

    /**
     * Clearing the queue drops tasks not yet started, and cancel(true) interrupts those still
     * running.
     */
    public void reset() {
        synchronized (this) {
            queue.clear();
            for (Future future : futures) {
                if (!future.isDone()) {
                    future.cancel(true);
                }
            }
            futures.clear();
            instance = null;
        }
    }

    /**
     * Delivered on the calling thread, a pool worker for progress or the helper thread for the
     * final report; the listener is held weakly, so messages are dropped once it has been
     * collected.
     */
    public void sendMessage(Message message) {
        if (listener != null && listener.get() != null) {
            listener.get().handleMessage(message);
        }
    }

    /**
     * Progress goes in arg1, phase in arg2 and the boxed id in obj, under what 14.
     */
    public void reportProgress(int id, int phase, int progress) {
        Message message = obtainMessage(14);
        message.arg1 = progress;
        message.arg2 = phase;
        message.obj = id;
        sendMessage(message);
    }

    public synchronized void onBackupDone(BackupFile backupFile) {
        // count this completion under the same lock that guards the submitted list
        doneCount++;
        if (doneCount == futures.size()) {
            // With 4 submitted tasks, the last one to finish sees 4 done and starts the final
            // report.
            notifyWhenIdle();
        }
    }

    /**
     * The last task calls onBackupDone from inside its own call, so the active count is still at
     * least 1 at that moment; polling once a second waits for it to return.
     */
    private void notifyWhenIdle() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (executor.getActiveCount() != 0) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                Message message = obtainMessage(15);
                // The summary must be written before reset, which clears futures.
                message.obj = createFile ? writeSizeFile() : null;
                sendMessage(message);
                reset();
            }
        }).start();
    }

    private Message obtainMessage(int what) {
        Message message = Message.obtain();
        message.what = what;
        return message;
    }

    private File writeSizeFile() {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "data");

            // future.get blocks until that task's result is ready; a failed task yields null and
            // is left out. A cancelled future makes get throw, which ends in the catch below.
            for (Future<BackupFile> future : futures) {
                BackupFile file = future.get();
                if (file == null) {
                    continue;
                }
                serializer = BackupFile.writeTag(serializer, file.getClass().getSimpleName(), "" + file.getFileSize());
            }
            serializer.endTag("", "data");
            serializer.endDocument();
            String xmlString = writer.toString();
            return BackupFileUtils.writeFile(DortavelApp.appContext.getCacheDir(), "backup_size_file_name.xml", xmlString);
        } catch (Exception e) {
            UiUtils.logVerbose("createXmlFile " + e.getMessage());
            throw new RuntimeException(e);
        }
    }
}
