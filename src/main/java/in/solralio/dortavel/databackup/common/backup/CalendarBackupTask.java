package in.solralio.dortavel.databackup.common.backup;

import android.database.Cursor;
import android.net.Uri;
import android.util.Xml;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.listener.RestoreListener;
import in.solralio.dortavel.databackup.common.model.calendar.CalendarInfo;
import in.solralio.dortavel.databackup.common.util.ZipUtils;

import java.io.FileOutputStream;

import org.xmlpull.v1.XmlSerializer;

/**
 * Backs up device calendars from the calendar provider under upload type 4.
 */
public class CalendarBackupTask extends BackupTask {

    private CalendarInfo[] calendars;

    public CalendarBackupTask() {
        this.type = 4;
        // One timestamp gives both names the same stem, e.g. calendar_123.xml and
        // calendar_123.zip.
        String name = "calendar_" + System.currentTimeMillis();
        this.fileName = name + ".xml";
        this.zipName = name + ".zip";
    }

    /**
     * Returns true only when the cursor had at least one row. The array is sized from the row
     * count, so a cancel mid-loop leaves later slots null.
     */
    private boolean loadCalendars(int action, in.solralio.dortavel.databackup.common.task.BackupTask task, RestoreListener listener) {
        Uri eventUri = Uri.parse("content://com.android.calendar/calendars");
        Cursor cursor = DortavelApp.appContext.getContentResolver().query(eventUri, null, null, null, null);
        if (cursor != null) {
            listener.onRestoreStart(action, cursor.getCount());
            if (cursor.moveToFirst()) {
                calendars = new CalendarInfo[cursor.getCount()];
                int i = 0;
                do {
                    calendars[i++] = new CalendarInfo(cursor);
                    listener.onRestoreProgress(action, i);
                } while (cursor.moveToNext() && !task.isCancelled());
                cursor.close();
                return true;
            }
            // Reached only for an empty cursor, so the finish callback is not sent after rows were
            // read.
            listener.onRestoreFinish(action, cursor.getCount());
            cursor.close();
        }
        return false;
    }

    @Override
    public boolean backup(int action, in.solralio.dortavel.databackup.common.task.BackupTask task, RestoreListener listener) {
        // The return value is not used, and calendars stays null when nothing was read.
        loadCalendars(action, task, listener);
        // Writing is skipped on cancel, so null slots left by an interrupted load never reach
        // writeXml.
        if (!task.isCancelled()) {
            prepareFile();
            if (!writeXml())
                return false;
            try {
                ZipUtils.zipFile(file.getPath(), zipName);
            }catch (Exception ex){
                return false;
            }
            return true;
        }

        return false;
    }

    private boolean writeXml() {
        XmlSerializer serializer = Xml.newSerializer();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            serializer.setOutput(fos, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "calendars");
            // With no calendars, the file holds an empty calendars element without the number
            // attribute.
            if (calendars != null) {
                serializer.attribute("", "number", String.valueOf(calendars.length));
                for (CalendarInfo calendar : calendars)
                    serializer = (calendar.writeXml(serializer));
            }
            serializer.endTag("", "calendars");
            serializer.endDocument();
            serializer.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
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
