/*
 * Holds one calendar attendee row as strings and writes it out as an attendee_sub XML element for
 * a backup. The object is filled either from a cursor positioned on an attendees row or, after the
 * empty constructor, through the setters.
 */
package in.solralio.dortavel.databackup.common.model.calendar;

import android.database.Cursor;
import android.provider.CalendarContract;

import in.solralio.dortavel.databackup.common.backup.BackupTask;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class Attendee {
    private String id;
    /**
     * All values, including the relationship, type and status codes, are kept as the string form
     * the cursor returns.
     */
    private String attendeeName, attendeeEmail, attendeeRelationship, attendeeType, attendeeStatus;

    /**
     * Reads the six columns from the cursor's current row only; the caller owns the cursor, must
     * already have moved it onto a row, and this constructor neither advances nor closes it.
     */
    public Attendee(Cursor myCursor) {
        id = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Attendees._ID));
        attendeeName = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_NAME));
        attendeeEmail = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_EMAIL));
        attendeeRelationship = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP));
        attendeeType = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_TYPE));
        attendeeStatus = myCursor.getString(myCursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_STATUS));
    }

    /**
     * Leaves every field null, for building an attendee through the setters instead of a cursor.
     */
    public Attendee() {}


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttendeeName() {
        return attendeeName;
    }

    public void setAttendeeName(String attendeeName) {
        this.attendeeName = attendeeName;
    }

    public String getAttendeeEmail() {
        return attendeeEmail;
    }

    public void setAttendeeEmail(String attendeeEmail) {
        this.attendeeEmail = attendeeEmail;
    }

    public String getAttendeeRelationship() {
        return attendeeRelationship;
    }

    public void setAttendeeRelationship(String attendeeRelationship) {
        this.attendeeRelationship = attendeeRelationship;
    }

    public String getAttendeeType() {
        return attendeeType;
    }

    public void setAttendeeType(String attendeeType) {
        this.attendeeType = attendeeType;
    }

    public String getAttendeeStatus() {
        return attendeeStatus;
    }

    public void setAttendeeStatus(String attendeeStatus) {
        this.attendeeStatus = attendeeStatus;
    }

    /**
     * Emits attendee_sub with six child tags in a fixed order, _id first; the serializer returned
     * by each BackupTask.writeTextTag call is carried into the next, and the last one is returned
     * so Event.writeXml can keep chaining on it.
     */
    public XmlSerializer writeXml(XmlSerializer s) throws IOException {
        s.startTag("", "attendee_sub");
        s = BackupTask.writeTextTag(s, "_id", getId());
        s = BackupTask.writeTextTag(s, "attendeeName", getAttendeeName());
        s = BackupTask.writeTextTag(s, "attendeeEmail", getAttendeeEmail());
        s = BackupTask.writeTextTag(s, "attendeeRelationship", getAttendeeRelationship());
        s = BackupTask.writeTextTag(s, "attendeeType", getAttendeeType());
        s = BackupTask.writeTextTag(s, "attendeeStatus", getAttendeeStatus());
        s.endTag("", "attendee_sub");
        return s;
    }
}
