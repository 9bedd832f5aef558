/*
 * Holds one event reminder (id, minutes and method) as strings and writes it as a reminder_sub XML
 * element. It is filled from a reminders cursor row or, after the empty constructor, through the
 * setters.
 */
package in.solralio.dortavel.databackup.common.model.calendar;

import android.database.Cursor;
import android.provider.CalendarContract;

import in.solralio.dortavel.databackup.common.backup.BackupTask;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class Reminder {
    private String minutes, method, id;

    /**
     * Reads three columns from the cursor's current row without moving or closing the cursor;
     * Event.loadReminders owns that cursor.
     */
    public Reminder(Cursor myCursor) {
        id = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Reminders._ID));
        minutes = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Reminders.MINUTES));
        method = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Reminders.METHOD));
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
     * Writes _id, minutes and method in that order inside reminder_sub, and returns the serializer
     * so Event.writeXml can keep chaining.
     */
    public XmlSerializer writeXml(XmlSerializer s) throws IOException {
        s.startTag("", "reminder_sub");
        s = BackupTask.writeTextTag(s, "_id", getId());
        s = BackupTask.writeTextTag(s, "minutes", getMinutes());
        s = BackupTask.writeTextTag(s, "method", getMethod());
        s.endTag("", "reminder_sub");
        return s;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
