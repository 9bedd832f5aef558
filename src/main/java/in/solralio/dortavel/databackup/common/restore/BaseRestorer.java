/*
 * Shared restore flow for one data category: a subclass sets fileName (and a fileFilter) and
 * implements restoreStream, which turns an input stream into provider rows. restoreFromFile reads
 * fileName from the "wifi-direct" cache directory. restoreFromDownload needs setUrl first:
 * downloadZip saves the server response as a zip in the external cache "restore" directory and
 * records it in zipFile, then the fileName entry is extracted there and streamed to restoreStream.
 * ErrorListener callbacks receive counts and byte totals along the way, and isNotDuplicate lets
 * subclasses skip rows the provider already holds.
 */
package in.solralio.dortavel.databackup.common.restore;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.solralio.dortavel.R;

import in.solralio.api.client.util.NetworkUtils;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.listener.ErrorListener;
import in.solralio.dortavel.databackup.common.task.RestoreTask;
import in.solralio.dortavel.databackup.common.util.ZipUtils;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.FileUtils;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.Logger;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class BaseRestorer {

    protected FileFilter fileFilter;
    /**
     * Used both as the file name in the wifi-direct cache directory and as the entry name unzipped
     * and then opened in the restore directory.
     */
    protected String fileName;
    protected String url;
    /**
     * Built from the concrete class name, for example CalendarRestorer.zip, so each restorer
     * subclass downloads to its own file.
     */
    private String zipName;
    /**
     * Written by downloadZip and read right afterwards by restoreFromDownload, so it is only
     * meaningful after a download attempt.
     */
    private File zipFile;

    /**
     * Returns this so it can be chained; it replaces the default name that a subclass constructor
     * set.
     */
    public BaseRestorer setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * Returns false only when the file is missing or cannot be opened; cancellation is never
     * checked here and is left to restoreStream.
     */
    public boolean restoreFromFile(int category_id, AsyncTask task, ErrorListener errorListener) {
        boolean success = false;
        File file = new File(FileUtils.getOrCreateCacheDir(DortavelApp.appContext, "wifi-direct"), fileName);
        if (file.exists()) {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(file);
                // the result of the restore itself does not affect the returned value
                restoreStream(stream, category_id, task, errorListener);
                Logger.logInfo("RESTORE", "FINISH " + fileName);
                success = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return success;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Checks cancellation before the download, after it, and again before parsing, so a task
     * cancelled at any stage stops without writing rows. Unlike restoreFromFile, the returned
     * value is restoreStream's own result. If setUrl was never called, new URL(null) throws inside
     * downloadZip, which then returns false.
     */
    public boolean restoreFromDownload(int category_id, RestoreTask task, ErrorListener errorListener) {
        boolean success = false;
        if (!task.isCancelled() && downloadZip(category_id, task, errorListener) && !task.isCancelled()) {
            // The listener hears about this category once the zip is on disk and before extraction
            // starts.
            errorListener.onErrorCode(category_id);
            if (ZipUtils.unzipFile(zipFile.getPath(), getRestoreDir().getPath() + "/", fileName)) {
                if (!task.isCancelled()) {
                    InputStream inputStream = null;
                    try {
                        // Opens the file at the same directory plus fileName that was passed to
                        // unzipFile.
                        inputStream = new FileInputStream(getRestoreDir().getPath() + "/" + fileName);
                        if (!task.isCancelled()) {
                            success = restoreStream(inputStream, category_id, task, errorListener);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                System.out.println("Un zip error");
            }
        }
        return success;
    }

    /**
     * Rebuilt on every call, so the directory is created again if it was removed between the
     * download and the extraction.
     */
    private File getRestoreDir() {
        File restoreDir = new File(DortavelApp.appContext.getExternalCacheDir(), "restore");
        if (!restoreDir.isDirectory() || !restoreDir.exists()) {
            restoreDir.mkdir();
        }
        return restoreDir;
    }

    /**
     * Sends the app auth key and the signed-in user's token as request headers, and uses
     * getTimeout as the read timeout. Returns true once the body has been copied, or once
     * cancellation has stopped the copy early. It returns false on an error response, a network or
     * file exception, or a body shorter than the announced length.
     */
    private boolean downloadZip(int category_id, RestoreTask task, ErrorListener errorListener) {
        zipName = this.getClass().getSimpleName() + ".zip";
        boolean success = false;
        BufferedInputStream input = null;
        BufferedOutputStream output = null;
        FileOutputStream fileOutputStream = null;
        try {
            zipFile = new File(getRestoreDir(), zipName);

            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

            connection.setRequestProperty("X-AUTHORIZATION", DortavelApp.appContext.getString(R.string.auth_key));
            connection.setRequestProperty("X-USER-AUTH", SignInManager.getAuthToken());
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setReadTimeout(getTimeout());
            connection.connect();
            byte data[] = new byte[1024 * 8];
            // A non-null error stream means the server answered with an error body; nothing is
            // written and false is returned.
            if (connection.getErrorStream() != null) {
                System.err.println("Error " + connection.getResponseCode() + " mess : " + connection.getResponseMessage());
                return success;
            }

            // Copying stops after this many bytes. getContentLength gives -1 when the server sends
            // no length, and then the body is copied to its end.
            int lenghtOfFile = connection.getContentLength();
            // The announced length, which may be -1, goes to the listener before any bytes are
            // read.
            errorListener.onErrorDetail(category_id, lenghtOfFile);
            input = new BufferedInputStream(connection.getInputStream());
            fileOutputStream = new FileOutputStream(zipFile);
            output = new BufferedOutputStream(fileOutputStream);
            int total = 0;
            int count;
            // Cancellation only ends the loop, and success is still set; the isCancelled check
            // that follows in restoreFromDownload is what keeps a partial zip from being
            // extracted. With a length of 20000 and 8192-byte reads, total goes 8192, 16384,
            // 20000, and the loop ends.
            while ((lenghtOfFile < 0 || total < lenghtOfFile) && !task.isCancelled()) {
                count = input.read(data, 0, data.length);
                if (count < 0) {
                    // A stream that ends before the announced length throws here, and the catch
                    // below turns that into false.
                    if (lenghtOfFile >= 0) {
                        throw new IOException("Stream ended at " + total + " of " + lenghtOfFile + " bytes");
                    }
                    break;
                }
                if (count > 0) {
                    output.write(data, 0, count);
                    total += count;
                    // Receives the running byte total after each non-empty read, which can serve
                    // as download progress.
                    errorListener.onAbort(category_id, total);
                }
            }
            output.flush();
            success = true;
        } catch (Exception e) {
            Logger.logError("Error: ", e.getMessage());
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    /**
     * Builds a WHERE clause from every non-null value, in key order. For example, number "123",
     * date "456" and a null duration give "number=? AND date=?" with ["123","456"]. It returns
     * false only when exactly one row matches. No rows, two or more rows, or a null cursor all
     * return true. If every value is null the selection is empty, so it returns false only when
     * the table holds exactly one row.
     */
    protected boolean isNotDuplicate(ContentResolver contentResolver, ContentValues value, Uri uri) {
        StringBuilder condition = new StringBuilder();
        List<String> conditionArgs = new ArrayList<>();
        Set<String> keys = value.keySet();
        for (String key : keys) {
            if (value.getAsString(key) != null) {
                if (condition.length() > 0) {
                    condition.append(" AND ");
                }
                condition.append(key).append("=?");
                // Values are compared as their string form from getAsString, in the same order as
                // the placeholders.
                conditionArgs.add(value.getAsString(key));
            }
        }
        Cursor cursor = contentResolver.query(uri, null, condition.toString(),
                conditionArgs.toArray(new String[0]), null);
        if ((cursor != null) && (cursor.getCount() == 1)) {
            cursor.close();
            return false;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return true;
        }
    }

    /**
     * Read timeout in milliseconds: 300000 (five minutes) when getNetworkType reports 1, otherwise
     * 180000 (three minutes).
     */
    private int getTimeout() {
        int timeout;
        if (NetworkUtils.getNetworkType(DortavelApp.appContext) == 1) {
            timeout = 300000;
        } else {
            timeout = 180000;
        }
        return timeout;
    }


    /**
     * The caller opens and closes the stream. Only restoreFromDownload passes the returned value
     * on; restoreFromFile ignores it.
     */
    protected abstract boolean restoreStream(InputStream stream, int category_id, AsyncTask task, ErrorListener errorListener);
}
