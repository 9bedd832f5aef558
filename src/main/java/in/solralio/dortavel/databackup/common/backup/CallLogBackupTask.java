package in.solralio.dortavel.databackup.common.backup;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;
import android.support.v4.app.ActivityCompat;
import android.util.Xml;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.listener.RestoreListener;
import in.solralio.dortavel.databackup.common.model.calllog.CallLogEntry;
import in.solralio.dortavel.databackup.common.util.ZipUtils;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlSerializer;

/**
 * Backs up the call log as xml and then zips it, under upload type 3.
 */
public class CallLogBackupTask extends BackupTask {
    private ArrayList<CallLogEntry> callLogs;
    private boolean writeFailed;

    public CallLogBackupTask() {
        this.type = 3;
        this.callLogs = new ArrayList<>();
        String name = "calllogs_" + System.currentTimeMillis();
        this.fileName = name + ".xml";
        this.zipName = name + ".zip";
    }

    @Override
    public boolean backup(int action, in.solralio.dortavel.databackup.common.task.BackupTask task, RestoreListener listener) {
        Cursor cursor = null;
        boolean status = false;
        ContentResolver contentResolver = DortavelApp.appContext.getContentResolver();
        // Without READ_CALL_LOG, nothing is read or written and backup returns false.
        if (ActivityCompat.checkSelfPermission(DortavelApp.appContext,
                Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {

            cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null);
            if (cursor != null) {
                if (listener != null) {
                    listener.onRestoreStart(action, cursor.getCount());
                }
                // A cancel stops the read after the current row and keeps the entries read so far.
                if (cursor.moveToFirst()) {
                    int i = 0;
                    do {
                        CallLogEntry callDetails = toCallLogEntry(cursor);
                        callLogs.add(callDetails);
                        i++;
                        if (listener != null) {
                            listener.onRestoreProgress(action, i);
                        }
                    } while (cursor.moveToNext() && !task.isCancelled());

                }
                if (listener != null) {
                    // Reports the cursor's total row count, not how many entries were read before
                    // a cancel.
                    listener.onRestoreFinish(action, cursor.getCount());
                }
                cursor.close();
            }
            // A cancel at any point before here discards the collected entries and returns false
            // without writing a file.
            if (!task.isCancelled()) {
                prepareFile();
                writeFailed = false;
                writeXml(task);
                // Unlike the calendar task, a runtime exception from zipping is not caught and
                // reaches the caller.
                if (!writeFailed) {
                    ZipUtils.zipFile(file.getPath(), zipName);
                    status = true;
                }
            } else
                callLogs.clear();
        }

        return status;
    }

    /**
     * All four columns are read as strings, so date and duration keep whatever text the provider
     * returns.
     */
    private CallLogEntry toCallLogEntry(Cursor cursor) {
        String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
        String type = cursor.getString(cursor.getColumnIndex(CallLog.Calls.TYPE));
        String date = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DATE));
        String duration = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DURATION));
        CallLogEntry callLogEntry = new CallLogEntry();
        callLogEntry.setNumber(number);
        callLogEntry.setType(type);
        callLogEntry.setDate(date);
        callLogEntry.setDuration(duration);
        return callLogEntry;
    }

    private void writeXml(in.solralio.dortavel.databackup.common.task.BackupTask task) {
        XmlSerializer serializer = Xml.newSerializer();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            serializer.setOutput(fos, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "calllogs");
            // The count is written before the loop, so a cancel during writing can leave fewer
            // call elements than the attribute states.
            serializer.attribute("", "number", String.valueOf(callLogs.size()));
            for (CallLogEntry log : callLogs) {
                if (task.isCancelled())
                    break;
                serializer.startTag("", "call");
                writeTextTag(serializer, "number", log.getNumber());
                writeTextTag(serializer, "type", log.getType());
                writeTextTag(serializer, "date", log.getDate());
                writeTextTag(serializer, "duration", log.getDuration());
                serializer.endTag("", "call");
            }
            serializer.endTag("", "calllogs");
            serializer.endDocument();
            serializer.flush();
        } catch (Exception e) {
            writeFailed = true;
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
