package in.solralio.dortavel.databackup.common.backup;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.util.Base64;
import android.util.Xml;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.listener.RestoreListener;
import in.solralio.dortavel.databackup.common.model.backup.BackupItem;
import in.solralio.dortavel.databackup.common.util.ZipUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlSerializer;

public class SmsBackup extends BackupTask {
    public ArrayList<BackupItem> messages;

    public SmsBackup() {
        type = 1;
        messages = new ArrayList<BackupItem>();

        // Both names share one millisecond-stamped base, so the XML and its zip pair up as
        // messages_<millis>.xml and messages_<millis>.zip.
        String sBase = "messages_" + System.currentTimeMillis();
        fileName = sBase + ".xml";
        zipName = sBase + ".zip";
    }

    /**
     * Returns false when cancelled or when the XML file cannot be written. A null cursor still
     * returns true and writes a file with zero messages. Progress goes through the restore-named
     * listener callbacks.
     */
    @Override
    public boolean backup(int step, in.solralio.dortavel.databackup.common.task.BackupTask timer, RestoreListener listener) {
        boolean bSuccess = false;

        ContentResolver cr = DortavelApp.appContext.getContentResolver();
        // A null projection returns all columns; readMessage then picks the six it needs by name.
        Cursor cursor = cr.query(Uri.parse("content://sms/"), null, null, null, null);
        if (cursor != null) {
            BackupItem bItem;
            if (listener != null) {
                listener.onRestoreStart(step, cursor.getCount());
            }
            int i = 0;
            if (cursor.moveToFirst()) {
                do {
                    bItem = readMessage(cursor);
                    if (bItem.getPriority() == Telephony.Sms.MESSAGE_TYPE_DRAFT) {
                        System.out.print("sms : " + bItem.getSummary());
                    }
                    messages.add(bItem);
                    i++;
                    if (listener != null) {
                        listener.onRestoreProgress(step, i);
                    }
                } while (cursor.moveToNext() && !timer.isCancelled());
            }
            if (listener != null) {
                // The finish callback reports the cursor's total count, not i, so a run cancelled
                // partway still reports the full number.
                listener.onRestoreFinish(step, cursor.getCount());
            }

            cursor.close();
        }

        bSuccess = true;
        // On cancellation the collected messages are dropped and no file is zipped.
        if (timer.isCancelled()) {
            bSuccess = false;
            messages.clear();
        } else {
            // Runs before writeXml, which opens the file field for writing; the zip step then
            // reads from file.getPath().
            prepareFile();

            if (!writeXml(timer) || timer.isCancelled()) {
                bSuccess = false;
                messages.clear();
            } else {
                ZipUtils.zipFile(file.getPath(), zipName);
            }
        }
        return bSuccess;
    }

    /**
     * Writes one sms element per message inside messages with number="N". N is the full list size
     * even if cancellation stops the loop early. Returns false when writing fails; the exception is
     * printed and the partial file is left unzipped.
     */
    private boolean writeXml(in.solralio.dortavel.databackup.common.task.BackupTask timer) {
        XmlSerializer ser = Xml.newSerializer();

        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);

            ser.setOutput(fOut, "UTF-8");
            ser.startDocument("UTF-8", true);
            ser.startTag("", "messages");
            ser.attribute("", "number", String.valueOf(messages.size()));
            for (BackupItem msg : messages) {
                if (timer.isCancelled()) {
                    break;
                }

                ser.startTag("", "sms");
                ser = writeTextTag(ser, "name", msg.getOwnerName());
                ser = writeTextTag(ser, "address", msg.getPath());
                // The type tag carries the value read into priority, turned into text by
                // concatenating it with an empty string.
                ser = writeTextTag(ser, "type", "" + msg.getPriority());
                ser = writeTextTag(ser, "date", msg.getAlias());
                ser = writeTextTag(ser, "read", "" + msg.getCount());
                // A null body is written as an empty string. getBytes uses the platform default
                // charset, and Base64 lets the body hold any characters without XML escaping.
                ser = writeTextTag(ser, "body", Base64.encodeToString((msg.getSummary() == null ? "" : msg.getSummary()).getBytes(), Base64.DEFAULT));
                ser.endTag("", "sms");
            }
            ser.endTag("", "messages");
            ser.endDocument();
            ser.flush();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException iOException) {
                    iOException.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps SMS columns onto BackupItem fields: _id into ownerName, address into path, type into
     * priority, date into alias, body into summary and read into count. writeXml reads them back
     * under the tags name, address, type, date, body and read.
     */
    private BackupItem readMessage(Cursor c) {
        BackupItem msg = new BackupItem();
        msg.setOwnerName(c.getString(c.getColumnIndex("_id")));
        msg.setPath(c.getString(c.getColumnIndex("address")));
        msg.setPriority(c.getInt(c.getColumnIndex("type")));
        msg.setAlias(c.getString(c.getColumnIndex("date")));
        msg.setSummary(c.getString(c.getColumnIndex("body")));
        msg.setCount(c.getInt(c.getColumnIndex("read")));
        return msg;
    }
}
