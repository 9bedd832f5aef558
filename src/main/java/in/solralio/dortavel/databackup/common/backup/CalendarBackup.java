/*
 * Reads every row of the Android calendar provider into CalendarInfo objects, writes them as an
 * XML document under a calendars root, and zips that file. backup drives a fixed order of read,
 * prepareFile, writeXml and compress, since each step needs what the previous one produced.
 */
package in.solralio.dortavel.databackup.common.backup;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Xml;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.b.ItemCountListener;
import in.solralio.dortavel.databackup.common.c.a.CalendarInfo;
import in.solralio.dortavel.databackup.common.util.ZipUtil;

import java.io.FileOutputStream;

import org.xmlpull.v1.XmlSerializer;

public class CalendarBackup extends BackupFile {

    private CalendarInfo calendars[];

    /**
     * File names share one millisecond-timestamp stem, giving calendar_<millis>.xml and
     * calendar_<millis>.zip.
     */
    public CalendarBackup() {
        backupType = 4;
        String stringBase = "calendar_" + System.currentTimeMillis();

        fileName = stringBase + ".xml";

        zipFileName = stringBase + ".zip";
    }

    /**
     * Returns false if the XML write or the compression throws; the outcome of reading does not
     * affect the result.
     */
    @Override
    public boolean backup(int profileId, ItemCountListener progress) {
        readCalendars(profileId, progress);
        prepareFile();
        if (!writeXml())
            return false;
        try {
            ZipUtil.compressFile(file.getPath(), zipFileName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Queries with no projection, selection or sort order, so all columns of all rows come back.
     * For three rows the listener gets onItemAdded(id, 3), then onItemRemoved with 1, 2 and 3 as
     * each entry is read.
     */
    private boolean readCalendars(int profileId, ItemCountListener progress) {
        Cursor l_cur = null;
        int l_count = 0;
        Uri l_calenderUri = Uri.parse("content://com.android.calendar/calendars");
        ContentResolver l_contentResolver = DortavelApp.appContext.getContentResolver();
        String l_queryStr = null;
        String[] l_queryParams = null;
        String l_orderBy = null;
        l_cur = l_contentResolver.query(l_calenderUri, null, l_queryStr, l_queryParams, l_orderBy);
        if (l_cur != null) {
            progress.onItemAdded(profileId, l_cur.getCount());
            if (l_cur.moveToFirst()) {
                // Sized from the cursor count; it stays null when the cursor is null or empty,
                // which leaves an empty calendars root.
                calendars = new CalendarInfo[l_cur.getCount()];
                do {
                    calendars[l_count] = new CalendarInfo(l_cur);
                    l_count++;
                    progress.onItemRemoved(profileId, l_count);
                } while (l_cur.moveToNext());

                l_cur.close();
                return true;
            }
            // Reached only when the cursor has no rows.
            progress.onItemUpdated(profileId, l_cur.getCount());
            l_cur.close();
        } //End if
        return false;
    } //End method readCalendars(int profileId, ItemCountListener progress)

    private boolean writeXml() {
        XmlSerializer xmlSerializer = Xml.newSerializer();
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            xmlSerializer.setOutput(outputStream, "UTF-8");
            xmlSerializer.startDocument("UTF-8", true);
            xmlSerializer.startTag("", "calendars");

            // The number attribute appears only when calendars were read. An entry whose write
            // throws fails the whole write.
            if (calendars != null) {
                xmlSerializer.attribute("", "number", String.valueOf(calendars.length));
                for (CalendarInfo calendar : calendars) {
                    // Each CalendarInfo writes its own element and hands back the serializer to
                    // continue with.
                    xmlSerializer = calendar.writeXml(xmlSerializer);
                } //end for
            } //End if
            xmlSerializer.endTag("", "calendars");
            xmlSerializer.endDocument();
            xmlSerializer.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is closed whether or not writing succeeded; a close failure is only
            // logged.
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
