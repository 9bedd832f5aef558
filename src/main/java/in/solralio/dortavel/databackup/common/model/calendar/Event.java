/*
 * Holds one calendar event as strings, together with the attendees and reminders that belong to
 * it, and writes the whole group as an event XML element. The cursor constructor copies the
 * event's columns from the current row. When the calendar permission check passes, it also runs
 * two further provider queries keyed on the event id, one for attendees and one for reminders.
 * Each of those rows becomes an Attendee or a Reminder, and writeXml nests them as attendees_sub
 * and reminders_sub after the event's own fields.
 */
package in.solralio.dortavel.databackup.common.model.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.CalendarContract;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.backup.BackupTask;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class Event {

    /**
     * Every column, including numeric ones such as dtstart, dtend and allDay, is kept as the
     * string the cursor returns.
     */
    private String organizer, eventLocation, duration, rrule, rdate, title, allDay, availability, guestsCanModify, guestsCanInviteOthers, guestsCanSeeGuests, dtend, dtstart, description, eventTimezone, eventEndTimezone, id;
    /**
     * Stays null until loadReminders finds rows; it also stays null when the permission check
     * fails.
     */
    private Reminder reminders[];
    /**
     * Stays null until loadAttendees finds rows; it also stays null when the permission check
     * fails.
     */
    private Attendee attendees[];

    /**
     * Reads from the cursor's current row without moving or closing it; the caller, such as
     * CalendarInfo.loadEvents, drives and closes that cursor.
     */
    public Event(Cursor myCursor) {

        id = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events._ID));
        organizer = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.ORGANIZER));
        title = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.TITLE));
        eventLocation = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION));
        description = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.DESCRIPTION));
        dtstart = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.DTSTART));
        dtend = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.DTEND));
        eventTimezone = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.EVENT_TIMEZONE));
        eventEndTimezone = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.EVENT_END_TIMEZONE));
        duration = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.DURATION));
        allDay = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.ALL_DAY));
        rrule = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.RRULE));
        rdate = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.RDATE));
        availability = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.AVAILABILITY));
        guestsCanModify = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.GUESTS_CAN_MODIFY));
        guestsCanInviteOthers = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.GUESTS_CAN_INVITE_OTHERS));
        guestsCanSeeGuests = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Events.GUESTS_CAN_SEE_GUESTS));

        // Attendees and reminders are only read when the calendar permission is held
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || DortavelApp.appContext.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            // Both loaders filter on getId(), so id has to be assigned above before they run.
            loadAttendees();
            loadReminders();
        }
    }

    /**
     * Leaves all fields null, including both arrays, for building an event through the setters.
     */
    public Event() {
    }

    /**
     * Queries the reminders table for rows whose event id equals this event's id and fills
     * reminders with one Reminder per row. If there is no cursor or there are no rows, the field
     * is left untouched, which after the cursor constructor means null.
     */
    private void loadReminders() {
        ContentResolver cr = DortavelApp.appContext.getContentResolver();
        Cursor cursor = cr.query(CalendarContract.Reminders.CONTENT_URI, null, CalendarContract.Reminders.EVENT_ID + "=" + getId(), null, null);
        if (cursor != null) {
            int i = 0;
            if (cursor.moveToFirst()) {
                // The array is sized from getCount before the loop, and i indexes it in step with
                // the cursor, so 2 rows fill reminders[0] and reminders[1].
                reminders = new Reminder[cursor.getCount()];
                do {
                    reminders[i] = new Reminder(cursor);
                    i++;
                } while (cursor.moveToNext());
            }
            // The cursor is closed in both the empty and the filled case.
            cursor.close();
        }
    }

    /**
     * Same pattern as loadReminders, applied to the attendees table: one Attendee is built per
     * matching row, and the field keeps its previous value, null after construction, when the
     * query returns nothing.
     */
    private void loadAttendees() {
        ContentResolver cr = DortavelApp.appContext.getContentResolver();
        Cursor cursor = cr.query(CalendarContract.Attendees.CONTENT_URI, null, CalendarContract.Attendees.EVENT_ID + "=" + getId(), null, null);
        if (cursor != null) {
            int i = 0;
            if (cursor.moveToFirst()) {
                attendees = new Attendee[cursor.getCount()];
                do {
                    attendees[i] = new Attendee(cursor);
                    i++;
                } while (cursor.moveToNext());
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

    /**
     * Backed by the eventLocation field, whose column name is what writeXml uses as the tag.
     */
    public String getLocation() {
        return eventLocation;
    }

    public void setLocation(String eventLocation) {
        this.eventLocation = eventLocation;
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

    public String getDtend() {
        return dtend;
    }

    public void setDtend(String dtend) {
        this.dtend = dtend;
    }

    public String getDtstart() {
        return dtstart;
    }

    public void setDtstart(String dtstart) {
        this.dtstart = dtstart;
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

    /**
     * Backed by eventTimezone; the XML tag keeps that column name.
     */
    public String getTimezone() {
        return eventTimezone;
    }

    public void setTimezone(String timezone) {
        this.eventTimezone = timezone;
    }

    /**
     * Backed by eventEndTimezone; the XML tag keeps that column name.
     */
    public String getEndTimezone() {
        return eventEndTimezone;
    }

    public void setEndTimezone(String endTimezone) {
        this.eventEndTimezone = endTimezone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * May be null rather than empty, so callers must check it before iterating, as writeXml does.
     */
    public Reminder[] getReminders() {
        return reminders;
    }

    public void setReminders(Reminder[] reminders) {
        this.reminders = reminders;
    }

    /**
     * May be null rather than empty, so callers must check it before iterating, as writeXml does.
     */
    public Attendee[] getAttendees() {
        return attendees;
    }

    public void setAttendees(Attendee[] attendees) {
        this.attendees = attendees;
    }


    /**
     * Writes the seventeen scalar fields in a fixed order, then the attendees and reminders. The
     * serializer returned by each helper call is reassigned and finally returned so that
     * CalendarInfo.writeXml can continue with it.
     */
    public XmlSerializer writeXml(XmlSerializer s) throws IOException {
        s.startTag("", "event");
        s = BackupTask.writeTextTag(s, "_id", getId());
        s = BackupTask.writeTextTag(s, "organizer", getOrganizer());
        s = BackupTask.writeTextTag(s, "title", getTitle());
        s = BackupTask.writeTextTag(s, "eventLocation", getLocation());
        s = BackupTask.writeTextTag(s, "description", getDescription());
        s = BackupTask.writeTextTag(s, "dtstart", getDtstart());
        s = BackupTask.writeTextTag(s, "dtend", getDtend());
        s = BackupTask.writeTextTag(s, "eventTimezone", getTimezone());
        s = BackupTask.writeTextTag(s, "eventEndTimezone", getEndTimezone());
        s = BackupTask.writeTextTag(s, "duration", getDuration());
        s = BackupTask.writeTextTag(s, "allDay", getAllDay());
        s = BackupTask.writeTextTag(s, "rrule", getRrule());
        s = BackupTask.writeTextTag(s, "rdate", getRdate());
        s = BackupTask.writeTextTag(s, "availability", getAvailability());
        s = BackupTask.writeTextTag(s, "guestsCanModify", getGuestsCanModify());
        s = BackupTask.writeTextTag(s, "guestsCanInviteOthers", getGuestsCanInviteOthers());
        s = BackupTask.writeTextTag(s, "guestsCanSeeGuests", getGuestsCanSeeGuests());

        // A null array omits the group entirely. With 2 attendees, this writes attendees_sub with
        // number="2" wrapping two attendee_sub children.
        if (getAttendees() != null) {
            s.startTag("", "attendees_sub");
            s.attribute("", "number", String.valueOf(getAttendees().length));
            for (Attendee attendee : getAttendees()) {
                s = attendee.writeXml(s);
            }

            s.endTag("", "attendees_sub");
        }
        // Reminders come after attendees, and the same rule applies: there is no element when the
        // array is null, and number is the array length.
        if (getReminders() != null) {
            s.startTag("", "reminders_sub");
            s.attribute("", "number", String.valueOf(getReminders().length));
            for (Reminder reminder : getReminders()) {
                s = reminder.writeXml(s);
            }

            s.endTag("", "reminders_sub");
        }
        s.endTag("", "event");

        return s;
    }
}
