/*
 * Represents one calendar with its events, read from the Android calendar provider and written
 * into backup XML. The cursor constructor copies four columns from the current row and then
 * queries the events whose calendar id matches; each Event in turn queries its own attendees and
 * reminders. It therefore needs DortavelApp.appContext set and runs all these provider queries
 * synchronously on the calling thread. writeXml nests the events, with their attendees and
 * reminders, inside a calendar element.
 */
package in.solralio.dortavel.databackup.common.model.calendar;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.backup.BackupTask;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class CalendarInfo {
    private String id, name;

    public String getOwnerAccount() {
        return ownerAccount;
    }

    public void setOwnerAccount(String ownerAccount) {
        this.ownerAccount = ownerAccount;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    private String ownerAccount, accountName;
    private Event[] events;

    /**
     * The id must be assigned before loadEvents runs, because the event query filters on it.
     */
    public CalendarInfo(Cursor myCursor) {
        id = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Calendars._ID));
        name = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Calendars.NAME));
        accountName = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME));
        ownerAccount = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Calendars.OWNER_ACCOUNT));
        events = loadEvents(id);
    }

    public CalendarInfo() {}

    /**
     * Returns null, not an empty array, when the query gives no cursor or no rows; otherwise it
     * returns an array sized by getCount with one Event per row in cursor order, so 3 rows fill
     * events[0] to events[2]. The cursor is closed whether or not it had rows.
     */
    private Event[] loadEvents(String id) {
        Event[] events = null;

        Uri calendarUri = Uri.parse("content://com.android.calendar/events");
        ContentResolver cr = DortavelApp.appContext.getContentResolver();
        Cursor cursor = cr.query(calendarUri, null, CalendarContract.Events.CALENDAR_ID + "=" + id, null, null);
        if (cursor != null) {
            int i = 0;
            if (cursor.moveToFirst()) {
                events = new Event[cursor.getCount()];
                do {
                    events[i] = new Event(cursor);
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();

        }
        return events;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEvents(Event[] events) {
        this.events = events;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public Event[] getEvents() {
        return events;
    }


    public XmlSerializer writeXml(XmlSerializer s) throws IOException {
        s.startTag("", "calendar");
        s = BackupTask.writeTextTag(s, "_id", getId());
        s = BackupTask.writeTextTag(s, "name", getName());
        s = BackupTask.writeTextTag(s, "account_name", getAccountName());
        s = BackupTask.writeTextTag(s, "ownerAccount", getOwnerAccount());
        // A null events array skips the events element entirely, so a calendar without events gets
        // no empty events tag.
        if (getEvents() != null) {
            s.startTag("", "events");
            // The number attribute holds the event count, for example 3 for three events, ahead of
            // the event children.
            s.attribute("", "number", String.valueOf(events.length));
            for (Event ev : getEvents()) {
                s = ev.writeXml(s);
            }
            s.endTag("", "events");
        }
        s.endTag("", "calendar");
        return s;
    }
}
