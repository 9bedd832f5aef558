/*
 * Sends a list of files to one host and port as a background task, queueing one network runnable
 * per file on a fixed thread pool. Each file gets a FileSender whose listener is this task, so
 * progress calls come back from pool threads into onProgress. Progress and status go to the
 * ResultReceiver as bundles tagged with the same result code. doInBackground must create the
 * executor before sendFile is called. It then waits for the pool to finish, sends a completion
 * signal and succeeds only if the progress count matches the list size.
 */
package in.solralio.dortavel.databackup.wifi.e;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import in.solralio.dortavel.databackup.wifi.transfer.api.TransferApi;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileSender;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.task.send.CompletionSignalTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public class FileSendTask extends AsyncTask<Void, String, Boolean> implements TransferApi {

    private final ArrayList<FileHeader> files;
    private final InetSocketAddress address;
    /**
     * Written only inside the synchronized onProgress; volatile so doInBackground reads the latest
     * count after the pool ends.
     */
    private volatile int sentCount;
    private ExecutorService executor;
    private final ResultReceiver receiver;
    private int resultCode;
    private volatile boolean running;
    /**
     * Static, so the sum in the debug log is shared by every instance of this task.
     */
    private static long totalBytesSent;
    private final int threadCount;
    private String errorMessage;

    public FileSendTask(ArrayList<FileHeader> files, String hostAddress, int portNumber, int resultCode, ResultReceiver resultReceiver) {
        this.resultCode = resultCode;
        this.running = true;
        this.files = files;
        this.receiver = resultReceiver;
        // half of the cores, but at least one thread
        this.threadCount = Math.max(1, Runtime.getRuntime().availableProcessors() >> 1);
        this.address = new InetSocketAddress(hostAddress, portNumber);
    }

    private void createExecutor() {
        executor = Executors.newFixedThreadPool(threadCount);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        sendStatus("onStart", "start");
    }

    private void sendStatus(String message, String errorMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        // The "error_message" key is added only when a message exists, so receivers must allow it
        // to be absent.
        if (errorMessage != null) {
            bundle.putString("error_message", errorMessage);
        }
        receiver.send(resultCode, bundle);
    }

    private void sendProgress(String message, int currentIndex, int size, long receivedSize, float speed) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putInt("currentIndex", currentIndex);
        bundle.putInt("size", size);
        bundle.putLong("total_bytes_received", receivedSize);
        bundle.putFloat("speed", speed);
        receiver.send(resultCode, bundle);
    }

    /**
     * Queues the file for sending on the executor
     *
     * @throws IOException
     */
    public void sendFile(FileHeader fileHeader) throws IOException {
        FileSender fileSender = new FileSender(fileHeader);
        fileSender.setListener(this);
        // Needs createExecutor to have run first; after cancel has shut the pool down, execute
        // throws RejectedExecutionException.
        Runnable fileSendRunnable = new in.solralio.dortavel.databackup.wifi.transfer.ftp.task.send.FileSendTask(address, fileSender);
        executor.execute(fileSendRunnable);
    }

    /**
     * Cancel pending Operation
     *
     * @return the running flag, which is false after cancelation
     */
    public boolean cancel() {
        // Always returns false: the flag is cleared first, and shutdownNow interrupts running
        // sends and drops queued ones.
        running = false;
        if (executor != null) {
            executor.shutdownNow();
        }
        return running;
    }

    @Override
    public void onHeader(FileHeader fileHeader) {
    }

    @Override
    public void onFileReceived(FileHeader fileHeader, long pos) {}

    @Override
    public synchronized void onProgress(FileHeader fileHeader, long pos, float speed) {
        // Each call adds one to sentCount, which doInBackground later compares with the list size;
        // synchronized because several pool threads can report at once.
        sentCount++;
        totalBytesSent += pos;
        sendProgress("onProgress", sentCount, files.size(), pos, speed);
        Log.d("FTP_SERVICE", "onStreamFileFinished:" + ">>>>>>> " + totalBytesSent + " File Sent " + sentCount);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean status;
        createExecutor();

        for (FileHeader fileHeader : files) {
            try {
                sendFile(fileHeader);
            } catch (IOException e) {
                e.printStackTrace();
                // The loop goes on with the next file, and this message reaches the receiver in
                // the final status.
                errorMessage = "Some files are not sent as they are corrupt files!";
            } catch (RejectedExecutionException e) {
                // Raised when cancel has shut the pool down; the files not yet queued are skipped.
                break;
            }
        }
        // Stops new tasks but lets queued ones finish, which lets awaitTermination return true
        // once they end.
        executor.shutdown();

        try {
            // Waits up to 10 hours, and the completion signal is sent only if every task ended in
            // time and the task was not cancelled. Success also needs every file reported finished.
            if (executor.awaitTermination(10, TimeUnit.HOURS) && running) {
                CompletionSignalTask completionSignalTask = new CompletionSignalTask(address);
                // Runs on this background thread, so the signal is sent before the result is
                // worked out.
                completionSignalTask.run();
                Log.d("FTP_SERVICE", "FileSend:" + ">>>>>>> " + sentCount + " Total file count " + files.size());
                status = (sentCount == files.size());
            } else {
                status = false;
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
            status = false;
        }

        return status;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // Chooses the final message from the result of doInBackground.
        if (aBoolean) {
            sendStatus("allFilesSend", errorMessage);

        } else {
            sendStatus("transferFailed", errorMessage);
        }
    }
}
