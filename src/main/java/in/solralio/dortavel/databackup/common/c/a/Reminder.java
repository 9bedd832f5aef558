/*
 * Holds one row of the calendar Reminders table as strings (id, minutes and method) and writes it
 * as a reminder_sub element; Event builds one per reminder row and writes them inside its
 * reminders_sub section.
 */
package in.solralio.dortavel.databackup.common.c.a;

import android.database.Cursor;
import android.provider.CalendarContract;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

import in.solralio.dortavel.databackup.common.backup.BackupFile;

/**
 * Event reminder.
 */
public class Reminder {
    private String id; // reminder table id
    private String minutes;
    private String method;

    /**
     * Reads three columns by name from the current row; Event's query uses a null projection, so
     * all are present.
     */
    public Reminder(Cursor cursor) {
        id = cursor.getString(cursor.getColumnIndex(CalendarContract.Reminders._ID));
        minutes = cursor.getString(cursor.getColumnIndex(CalendarContract.Reminders.MINUTES));
        method = cursor.getString(cursor.getColumnIndex(CalendarContract.Reminders.METHOD));
    }

    public Reminder() {}

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    /**
     * The id goes under a literal "_id" tag, minutes and method under their provider column names;
     * the serializer is returned so Event.writeXml can chain.
     */
    public XmlSerializer writeXml(XmlSerializer xmlSerializer) throws IOException {
        xmlSerializer.startTag("", "reminder_sub");
        xmlSerializer = BackupFile.writeTag(xmlSerializer, "_id", getId());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Reminders.MINUTES, getMinutes());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Reminders.METHOD, getMethod());
        xmlSerializer.endTag("", "reminder_sub");
        return xmlSerializer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
