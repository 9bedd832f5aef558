/*
 * Holds one row of the calendar Attendees table as strings and writes it out as an attendee_sub
 * XML element. Values are kept as text, even for numeric columns such as type and status, so they
 * are written exactly as the cursor returned them. Event builds one per attendee row from its
 * query, and its own writeXml calls writeXml here inside the attendees_sub section.
 */
package in.solralio.dortavel.databackup.common.c.a;

import android.database.Cursor;
import android.provider.CalendarContract;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

import in.solralio.dortavel.databackup.common.backup.BackupFile;

/**
 * Event attendee.
 */
public class Attendee {
    private String id; // attendee table id
    private String name;
    private String email;
    private String relationship;
    private String type;
    private String status;

    /**
     * Copies six columns by name from the current row, so the cursor must be positioned on a row
     * whose projection includes all of them; Event queries with a null projection, which returns
     * every column.
     */
    public Attendee(Cursor cursor) {
        id = cursor.getString(cursor.getColumnIndex(CalendarContract.Attendees._ID));
        name = cursor.getString(cursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_NAME));
        email = cursor.getString(cursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_EMAIL));
        relationship = cursor.getString(cursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP));
        type = cursor.getString(cursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_TYPE));
        status = cursor.getString(cursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_STATUS));
    }

    /**
     * Builds an empty attendee whose fields stay null until set.
     */
    public Attendee() {}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String attendeeStatus) {
        this.status = attendeeStatus;
    }

    /**
     * The id is written under a literal "_id" tag and the rest under their provider column names,
     * in a fixed order; the serializer is returned so the caller can keep chaining.
     */
    public XmlSerializer writeXml(XmlSerializer xmlSerializer) throws IOException {
        xmlSerializer.startTag("", "attendee_sub");
        xmlSerializer = BackupFile.writeTag(xmlSerializer, "_id", getId());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Attendees.ATTENDEE_NAME, getName());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Attendees.ATTENDEE_EMAIL, getEmail());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, getRelationship());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Attendees.ATTENDEE_TYPE, getType());
        xmlSerializer = BackupFile.writeTag(xmlSerializer, CalendarContract.Attendees.ATTENDEE_STATUS, getStatus());
        xmlSerializer.endTag("", "attendee_sub");
        return xmlSerializer;
    }
}
