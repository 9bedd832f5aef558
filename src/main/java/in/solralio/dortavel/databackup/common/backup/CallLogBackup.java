/*
 * Copies the device call log into CallLogEntry objects, serializes them as XML call elements under
 * a calllogs root, and zips the file. backup checks the READ_CALL_LOG permission first, then reads
 * the cursor, creates the file, writes and compresses, in that order. Unlike the calendar backup,
 * the progress listener may be null here.
 */
package in.solralio.dortavel.databackup.common.backup;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;
import android.support.v4.app.ActivityCompat;
import android.util.Xml;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.b.ItemCountListener;
import in.solralio.dortavel.databackup.common.model.calllog.CallLogEntry;
import in.solralio.dortavel.databackup.common.util.ZipUtil;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlSerializer;

public class CallLogBackup extends BackupFile {

    /**
     * Filled by backup and never cleared, so calling backup twice on one instance writes every
     * earlier entry again.
     */
    private ArrayList<CallLogEntry> callLogs;

    public CallLogBackup() {
        // Identifies call logs in the upload request.
        backupType = 3;

        callLogs = new ArrayList<CallLogEntry>();

        String stringBase = "calllogs_" + System.currentTimeMillis();
        fileName = stringBase + ".xml";
        zipFileName = stringBase + ".zip";
    }

    @Override
    public boolean backup(int profileId, ItemCountListener progress) {
        Cursor l_cur = null;
        int l_count = 0;
        ContentResolver l_contentResolver = DortavelApp.appContext.getContentResolver();

        // Without the permission it returns false before any file is created.
        if (ActivityCompat.checkSelfPermission(DortavelApp.appContext,
                Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }//end if
        else {
            l_cur = l_contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null);
            // A null cursor skips reading but still produces an XML file with number="0".
            if (l_cur != null) {
                if (progress != null)
                    progress.onItemAdded(profileId, l_cur.getCount());
                if (l_cur.moveToFirst()) {
                    do {
                        CallLogEntry callLog = readCallLog(l_cur);
                        callLogs.add(callLog);
                        // Running count for the listener: with 4 calls it receives onItemRemoved
                        // with 1, 2, 3, then 4, followed by onItemUpdated(id, 4).
                        l_count++;
                        if (progress != null)
                            progress.onItemRemoved(profileId, l_count);
                    } while (l_cur.moveToNext());
                } //End while
                if (progress != null)
                    progress.onItemUpdated(profileId, l_cur.getCount());
                l_cur.close();
            } //end if
        } //end else
        // prepareFile runs even when the cursor was null, so the file exists before writing.
        prepareFile();
        if (!writeXml())
            return false;
        if (file != null) {
            ZipUtil.compressFile(file.getPath(), zipFileName);
        }
        return true;
    }

    /**
     * Reads number, type, date and duration from the current row as strings, so numeric columns
     * such as type and duration keep their text form.
     */
    private CallLogEntry readCallLog(Cursor p_cursor) {
        String number = p_cursor.getString(p_cursor.getColumnIndex(CallLog.Calls.NUMBER));
        String type = p_cursor.getString(p_cursor.getColumnIndex(CallLog.Calls.TYPE));
        String date = p_cursor.getString(p_cursor.getColumnIndex(CallLog.Calls.DATE));
        String duration = p_cursor.getString(p_cursor.getColumnIndex(CallLog.Calls.DURATION));

        CallLogEntry callLog = new CallLogEntry();

        callLog.setNumber(number);
        callLog.setType(type);
        callLog.setDate(date);
        callLog.setDuration(duration);

        return callLog;

    }

    private boolean writeXml() {
        XmlSerializer xmlSerializer = Xml.newSerializer();
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            xmlSerializer.setOutput(outputStream, "UTF-8");
            xmlSerializer.startDocument("UTF-8", true);
            xmlSerializer.startTag("", "calllogs");
            // Counts every entry in the list, including any whose element fails to write below.
            xmlSerializer.attribute("", "number", String.valueOf(callLogs.size()));
            for (CallLogEntry callLog : callLogs) {
                // A failure inside one entry is logged and the loop moves on to the next, so one
                // bad entry does not fail the whole document.
                try {
                    xmlSerializer.startTag("", "call");

                    xmlSerializer = writeTag(xmlSerializer, "number", callLog.getNumber());
                    xmlSerializer = writeTag(xmlSerializer, "type", callLog.getType());
                    xmlSerializer = writeTag(xmlSerializer, "date", callLog.getDate());
                    xmlSerializer = writeTag(xmlSerializer, "duration", callLog.getDuration());

                    xmlSerializer.endTag("", "call");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            xmlSerializer.endTag("", "calllogs");
            xmlSerializer.endDocument();
            xmlSerializer.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closes the stream on every path; a close error is logged, not reported.
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
