/*
 * Represents one calendar from a Calendars cursor row, together with all its events. The cursor
 * constructor loads the events at once through the app-wide context, and each Event in turn may
 * query its attendees and reminders, so building one calendar with N events costs one events query
 * plus up to 2N more. Events that share a dedup key are collapsed to the first row seen. writeXml
 * nests the calendar's own tags, then an events element holding each event's XML.
 */
package in.solralio.dortavel.databackup.common.c.a;

import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.backup.BackupFile;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlSerializer;

public class CalendarInfo {
    private String id;
    private String name;
    private String accountName;
    private String ownerAccount;
    private Event[] events;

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

    public CalendarInfo(Cursor cursor) {
        id = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars._ID));
        name = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.NAME));
        accountName = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME));
        ownerAccount = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.OWNER_ACCOUNT));
        // Must run after id is read, since the events query filters on it.
        events = loadEvents(id);
    }

    /**
     * Leaves events null, so writeXml omits the events element unless setEvents is called.
     */
    public CalendarInfo() {}

    /**
     * Queries every column of the calendar's events, keeps the first event for each dedup key, and
     * returns them as an array that is empty when there are no rows or no cursor.
     */
    private Event[] loadEvents(String calendarId) {
        Map<String, Event> dedupEvents = new HashMap<>();
        Cursor cursor = DortavelApp.appContext.getContentResolver()
                .query(Uri.parse("content://com.android.calendar/events"), null, "calendar_id=" + calendarId, null, null);
        if (cursor != null) {
            if(cursor.moveToFirst()) {
                do {
                    Event event = new Event(cursor);
                    String dedupKey = event.getDedupKey();
                    // First row wins: two rows with the same start, end and title keep only the
                    // earlier one, with its own attendees and reminders.
                    if (!dedupEvents.containsKey(dedupKey)) {
                        dedupEvents.put(dedupKey, event);
                    }
                } while(cursor.moveToNext());
            }
            cursor.close();
        }

        // Array order follows HashMap iteration, not the cursor's row order.
        Event[] events = new Event[dedupEvents.size()];
        events = dedupEvents.values().toArray(events);
        dedupEvents.clear();
        return events;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setEvents(Event[] events) {
        this.events = events;
    }

    public XmlSerializer writeXml(XmlSerializer xmlSerializer) throws IOException {
        xmlSerializer.startTag("", "calendar");
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Calendars._ID, getId());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Calendars.NAME, getName());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Calendars.ACCOUNT_NAME, getAccountName());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Calendars.OWNER_ACCOUNT, getOwnerAccount());
        if (getEvents() != null) {
            xmlSerializer.startTag("", "events");
            // The count equals the array length, so an empty array still writes an events element
            // with number "0".
            xmlSerializer.attribute("", "number", String.valueOf(events.length));
            for (Event l : getEvents()) {
                // A failing event is logged and stops the write, since tags it already emitted
                // cannot be taken back out of the output.
                try {
                    xmlSerializer = l.writeXml(xmlSerializer);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IOException(e);
                }
            }
            xmlSerializer.endTag("", "events");
        }
        xmlSerializer.endTag("", "calendar");
        return xmlSerializer;
    }
}
