/*
 * Holds one row of the calendar Events table as strings, with its attendees and reminders loaded
 * from their own tables during construction. The cursor constructor copies seventeen columns,
 * then, if the calendar read permission is held, queries attendees and reminders by this event's
 * id. CalendarInfo uses getDedupKey to collapse duplicate rows and calls writeXml to emit an event
 * element with seventeen column tags followed by optional attendees_sub and reminders_sub
 * sections. The no-arg constructor and setters let an event be built field by field instead, with
 * no provider access.
 */
package in.solralio.dortavel.databackup.common.c.a;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.CalendarContract;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.backup.BackupFile;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class Event {
    /**
     * Provider row id; it is placed unquoted into the attendee and reminder selections, so it must
     * be set before those loads run.
     */
    private String id;
    private String organizer;
    private String title;
    private String location;
    private String description;
    /**
     * Text of the DTSTART column, one part of the dedup key along with dtEnd and title.
     */
    private String dtStart;
    private String dtEnd;
    private String timezone;
    private String endTimezone;
    private String duration;
    private String allDay; // 1 for true and 0 for false
    private String rrule; // e.g., "FREQ=YEARLY;WKST=MO;INTERVAL=1"
    private String rdate; // e.g., "20130924T042743Z"
    private String availability; // 0:BUSY, 1:FREE, 2:TENTATIVE
    private String guestsCanModify; // 1 for true and 0 for false
    private String guestsCanInviteOthers; // 1 for true and 0 for false
    private String guestsCanSeeGuests; // 1 for true and 0 for false
    private Attendee[] attendees; // one to many
    private Reminder[] reminders; // one to many

    /**
     * Reads every column by name, so the cursor must include all seventeen; CalendarInfo queries
     * with a null projection, which returns them all. Values come back as text even for integer
     * columns.
     */
    public Event(Cursor cursor) {
        id = cursor.getString(cursor.getColumnIndex(CalendarContract.Events._ID));
        organizer = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.ORGANIZER));
        title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
        location = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION));
        description = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION));
        dtStart = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DTSTART));
        dtEnd = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DTEND));
        timezone = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_TIMEZONE));
        endTimezone = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_END_TIMEZONE));
        duration = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DURATION));
        allDay = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.ALL_DAY));
        rrule = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.RRULE));
        rdate = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.RDATE));
        availability = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.AVAILABILITY));
        guestsCanModify = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.GUESTS_CAN_MODIFY));
        guestsCanInviteOthers = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.GUESTS_CAN_INVITE_OTHERS));
        guestsCanSeeGuests = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.GUESTS_CAN_SEE_GUESTS));

        // From API 23 the calendar read permission is granted at run time; without it the
        // constructor returns here, attendees and reminders stay null, and writeXml leaves out
        // both sections. On older versions the check is skipped because the permission is granted
        // at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(DortavelApp.appContext.checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Both loads filter on id, which was read above.
        loadAttendees();
        loadReminders();
    }

    /**
     * Concatenates start, end and title with no separator, and a null part becomes "null"; for
     * example dtStart "100", dtEnd "200" and title "Standup" give "100200Standup", and a null
     * title gives "100200null".
     */
    public String getDedupKey() {
        return dtStart + dtEnd + title;
    }

    /**
     * Builds an event with every field null and no provider queries.
     */
    public Event() {}

    /**
     * Fills reminders in cursor order, sizing the array from the row count; when there are no
     * rows, or no cursor, reminders stays null rather than becoming an empty array, so no
     * reminders_sub element is written.
     */
    private void loadReminders() {
        Cursor cursor = DortavelApp.appContext.getContentResolver().query(
                CalendarContract.Reminders.CONTENT_URI,
                null,
                CalendarContract.Reminders.EVENT_ID + "=" + id,
                null,
                null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int i = 0;
                // i indexes the next free slot and ends equal to the row count.
                reminders = new Reminder[cursor.getCount()];
                do {
                    reminders[i] = new Reminder(cursor);
                    ++i;
                } while(cursor.moveToNext());
            }
            cursor.close();
        }
    }

    /**
     * Same pattern as loadReminders for this event's attendee rows: the array is sized from the
     * row count and stays null when there are none.
     */
    private void loadAttendees() {
        Cursor cursor = DortavelApp.appContext.getContentResolver().query(
                CalendarContract.Attendees.CONTENT_URI,
                null,
                CalendarContract.Attendees.EVENT_ID + "=" + id,
                null,
                null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int i = 0;
                attendees = new Attendee[cursor.getCount()];
                do {
                    attendees[i] = new Attendee(cursor);
                    ++i;
                } while(cursor.moveToNext());
            }
            cursor.close();
        }
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRrule() {
        return rrule;
    }

    public void setRrule(String rrule) {
        this.rrule = rrule;
    }

    public String getRdate() {
        return rdate;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public String getGuestsCanModify() {
        return guestsCanModify;
    }

    public void setGuestsCanModify(String guestsCanModify) {
        this.guestsCanModify = guestsCanModify;
    }

    public String getGuestsCanInviteOthers() {
        return guestsCanInviteOthers;
    }

    public void setGuestsCanInviteOthers(String guestsCanInviteOthers) {
        this.guestsCanInviteOthers = guestsCanInviteOthers;
    }

    public String getGuestsCanSeeGuests() {
        return guestsCanSeeGuests;
    }

    public void setGuestsCanSeeGuests(String guestsCanSeeGuests) {
        this.guestsCanSeeGuests = guestsCanSeeGuests;
    }

    public String getDtEnd() {
        return dtEnd;
    }

    public void setDtEnd(String dtend) {
        this.dtEnd = dtend;
    }

    public String getDtStart() {
        return dtStart;
    }

    public void setDtStart(String dtstart) {
        this.dtStart = dtstart;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAllDay() {
        return allDay;
    }

    public void setAllDay(String allDay) {
        this.allDay = allDay;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getEndTimezone() {
        return endTimezone;
    }

    public void setEndTimezone(String endTimezone) {
        this.endTimezone = endTimezone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored array, null when the permission was missing or no reminder rows exist.
     */
    public Reminder[] getReminders() {
        return reminders;
    }

    public void setReminders(Reminder[] reminders) {
        this.reminders = reminders;
    }

    /**
     * Returns the stored array, null when the permission was missing or no attendee rows exist.
     */
    public Attendee[] getAttendees() {
        return attendees;
    }

    public void setAttendees(Attendee[] attendees) {
        this.attendees = attendees;
    }

    /**
     * Writes the column tags in a fixed order, then the attendee and reminder sections, and
     * returns the serializer for chaining; an IOException from a child element propagates to the
     * caller unchanged.
     */
    public XmlSerializer writeXml(XmlSerializer xmlSerializer) throws IOException {
        xmlSerializer.startTag("", "event");
        xmlSerializer = BackupFile.writeTag(xmlSerializer,  CalendarContract.Events._ID, getId());
        xmlSerializer = BackupFile.writeTag(xmlSerializer,  CalendarContract.Events.ORGANIZER, getOrganizer());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.TITLE, getTitle());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.EVENT_LOCATION, getLocation());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.DESCRIPTION, getDescription());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.DTSTART, getDtStart());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.DTEND, getDtEnd());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.EVENT_TIMEZONE, getTimezone());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.EVENT_END_TIMEZONE, getEndTimezone());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.DURATION, getDuration());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.ALL_DAY, getAllDay());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.RRULE, getRrule());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.RDATE, getRdate());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.AVAILABILITY, getAvailability());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.GUESTS_CAN_MODIFY, getGuestsCanModify());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.GUESTS_CAN_INVITE_OTHERS, getGuestsCanInviteOthers());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Events.GUESTS_CAN_SEE_GUESTS, getGuestsCanSeeGuests());
        // A null array omits the section; otherwise its number attribute is the element count, for
        // example "2" for two attendees.
        if (getAttendees() != null) {
            xmlSerializer.startTag("", "attendees_sub");
            xmlSerializer.attribute("", "number", String.valueOf(getAttendees().length));
            for (Attendee l : getAttendees()) {
                xmlSerializer = l.writeXml(xmlSerializer);
            }
            xmlSerializer.endTag("", "attendees_sub");
        }
        // Reminders follow attendees, with the same null and count rules.
        if (getReminders() != null) {
            xmlSerializer.startTag("", "reminders_sub");
            xmlSerializer.attribute("", "number", String.valueOf(getReminders().length));
            for (Reminder l : getReminders()) {
                xmlSerializer = l.writeXml(xmlSerializer);
            }
            xmlSerializer.endTag("", "reminders_sub");
        }
        // Closed only after both sections, so they are children of the event element.
        xmlSerializer.endTag("", "event");
        return xmlSerializer;
    }
}
