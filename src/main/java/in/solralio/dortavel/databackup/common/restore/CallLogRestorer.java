/*
 * Restores call log records from the backup XML. restoreStream parses the stream with
 * CallLogParser, and restoreCallLogs turns each entry into ContentValues, keeps only those not
 * already in the call log, and bulk inserts them in one call once WRITE_CALL_LOG is granted. The
 * listener gets the entry total first and then a running count.
 */
package in.solralio.dortavel.databackup.common.restore;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.provider.CallLog;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.listener.ErrorListener;
import in.solralio.dortavel.databackup.common.model.calllog.CallLogEntry;
import in.solralio.dortavel.databackup.common.util.calllog.CallLogParser;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.util.ArrayList;

public class CallLogRestorer extends BaseRestorer {

    /**
     * Always installs the filter on a new instance; it accepts names like calllogs_1.xml but not
     * the default Calllog.xml.
     */
    public CallLogRestorer() {
        this.fileName = "Calllog.xml";
        if (this.fileFilter == null) {
            this.fileFilter = new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.getName().startsWith("calllogs_") && file.getName().endsWith(".xml");
                }
            };
        }
    }

    /**
     * Rows are only collected in the loop and inserted after it, so cancelling mid-loop returns
     * false with nothing written. Two identical entries in one backup both pass the duplicate
     * check, because neither is in the provider yet, and both are inserted. true is returned
     * whether or not the permission allowed the insert.
     */
    private boolean restoreCallLogs(ArrayList<CallLogEntry> callLogEntries, int category_id, AsyncTask task, ErrorListener errorListener) {
        ContentValues value = null;
        boolean success = false;
        ArrayList<ContentValues> valuesArraylist = new ArrayList<>();
        errorListener.onWarning(category_id, callLogEntries.size());
        ContentResolver contentResolver = DortavelApp.appContext.getContentResolver();

        int i = 0;
        for (CallLogEntry callLogEntry : callLogEntries) {
            if (task.isCancelled()) {
                return success;
            }
            try {
                value = new ContentValues();
                value.put(CallLog.Calls.NUMBER, callLogEntry.getNumber());
                value.put(CallLog.Calls.DATE, callLogEntry.getDate());
                value.put(CallLog.Calls.DURATION, callLogEntry.getDuration());
                value.put(CallLog.Calls.TYPE, callLogEntry.getType());
                // The duplicate check queries the provider before the write permission is checked
                // below.
                if (isNotDuplicate(contentResolver, value, CallLog.Calls.CONTENT_URI)) {
                    valuesArraylist.add(value);
                }
                errorListener.onRetry(category_id, ++i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ContentValues[] valuesArry = new ContentValues[valuesArraylist.size()];
        valuesArraylist.toArray(valuesArry);
        int permissionCheck = ActivityCompat.checkSelfPermission(DortavelApp.appContext, Manifest.permission.WRITE_CALL_LOG);
        if(permissionCheck != PackageManager.PERMISSION_GRANTED){
            Log.e("Call Log restore", "call restore up failed " + "permisssion denied");
        }else {
            contentResolver.bulkInsert(CallLog.Calls.CONTENT_URI, valuesArry);
        }
        success = true;
        return success;
    }

    /**
     * Returns false when parsing reports failure or throws; otherwise the result comes from
     * restoreCallLogs.
     */
    @Override
    protected boolean restoreStream(InputStream stream, int category_id, AsyncTask task, ErrorListener errorListener) {
        CallLogParser callLogParser = new CallLogParser();
        try {
            boolean parsed = callLogParser.parse(stream, task);
            if (parsed) {
                return restoreCallLogs(callLogParser.getEntries(), category_id, task, errorListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
