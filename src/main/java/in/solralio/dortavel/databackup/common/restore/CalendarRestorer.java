/*
 * Restores calendar events from the backup XML into the device calendar provider. restoreStream
 * parses the stream with CalendarParser and requires WRITE_CALENDAR. For each parsed CalendarInfo,
 * restoreCalendars then finds a device calendar with the same account name and owner account,
 * falling back to the first calendar listed. restoreEvents inserts each event not already present,
 * then its attendees and reminders under the new event id, and finally marks that calendar visible
 * and synced. The listener gets the calendar total first and then a running count.
 */
package in.solralio.dortavel.databackup.common.restore;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.listener.ErrorListener;
import in.solralio.dortavel.databackup.common.model.calendar.Attendee;
import in.solralio.dortavel.databackup.common.model.calendar.CalendarInfo;
import in.solralio.dortavel.databackup.common.model.calendar.Event;
import in.solralio.dortavel.databackup.common.model.calendar.Reminder;
import in.solralio.dortavel.databackup.common.util.calendar.CalendarParser;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.util.ArrayList;

public class CalendarRestorer extends BaseRestorer {

    private static final Uri CALENDARS_URI = Uri.parse("content://com.android.calendar/calendars");

    /**
     * fileFilter is always null in a new instance, so the filter is always installed; it accepts
     * names like calendar_1.xml but not Calendar.xml.
     */
    public CalendarRestorer() {
        fileName = "Calendar.xml";
        if(fileFilter == null){
            fileFilter = new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.getName().startsWith("calendar_") && file.getName().endsWith(".xml");
                }
            };
        }
    }

    /**
     * The id must be numeric; otherwise Long.parseLong throws, and the exception passes through
     * restoreEvents into the per-calendar catch in restoreCalendars.
     */
    private static void updateCalendarVisibility(String calanderId) {
        ContentResolver contentResolver = DortavelApp.appContext.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        contentValues.put(CalendarContract.Calendars.VISIBLE, 1);
        Uri updateUri = ContentUris.withAppendedId(CALENDARS_URI, Long.parseLong(calanderId));
        contentResolver.update(updateUri, contentValues, null, null);
    }

    /**
     * An exception in one calendar is caught, so the loop goes on to the next calendar, and true
     * is still returned at the end. onRetry is skipped for a failed calendar, so its count can
     * stay below the total given to onWarning. Cancellation is checked only between calendars and
     * returns false.
     */
    private boolean restoreCalendars(ArrayList<CalendarInfo> calendarInfos, int category_id, AsyncTask task, ErrorListener errorListener) {
        errorListener.onWarning(category_id, calendarInfos.size());
        int i = 0;
        for (CalendarInfo calendarInfo : calendarInfos) {
            if (task.isCancelled()) {
                return false;
            }
            try {
                String[] CALENDARS_COLUMNS = new String[]{
                        CalendarContract.Calendars._ID,
                        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
                };
                String selection = CalendarContract.Calendars.ACCOUNT_NAME + "=? "
                        + "AND " + CalendarContract.Calendars.OWNER_ACCOUNT + "=?";
                String[] selectionArgs = new String[]{
                        String.valueOf(calendarInfo.getAccountName()),
                        String.valueOf(calendarInfo.getOwnerAccount())
                };
                Cursor cursor = DortavelApp.appContext.getContentResolver().query(CALENDARS_URI
                        , CALENDARS_COLUMNS,
                        selection, selectionArgs, null);
                try {
                // Only the first matching calendar receives the events, even when several
                // calendars share the account name and owner.
                if (cursor != null && cursor.moveToFirst()) {
                    String Id = cursor.getString(cursor.getColumnIndex(CALENDARS_COLUMNS[0]));
                    restoreEvents(calendarInfo, Id);
                } else {
                    // no matching account: fall back to the first calendar on the device
                    Cursor cursorDefault = DortavelApp.appContext.getContentResolver().query(CALENDARS_URI
                            , CALENDARS_COLUMNS
                            , null, null, null);
                    try {
                    // If the device has no calendars at all, nothing is restored for this entry,
                    // but onRetry still counts it as done.
                    if (cursorDefault != null && cursorDefault.moveToFirst()) {
                        cursorDefault.getString(cursorDefault.getColumnIndex(CALENDARS_COLUMNS[1]));
                        String Id_default = cursorDefault.getString(cursorDefault.getColumnIndex(CALENDARS_COLUMNS[0]));
                        restoreEvents(calendarInfo, Id_default);
                    }
                    } finally {
                        if (cursorDefault != null) {
                            cursorDefault.close();
                        }
                    }
                }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // The count is advanced only after both cursors are closed.
                errorListener.onRetry(category_id, ++i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Every non-null column, CALENDAR_ID included, takes part in the duplicate check, so the same
     * event restored into another calendar is inserted again. An event judged a duplicate also
     * skips its attendees and reminders. Visibility is updated even when the entry has no events.
     */
    private void restoreEvents(CalendarInfo calendarInfo, String calendarId) {
        Event[] events = calendarInfo.getEvents();
        Uri uri = Uri.parse("content://com.android.calendar/events");
        if (events != null) {
            for (Event event : events) {
                ContentValues value = new ContentValues();
                value.put(CalendarContract.Events.CALENDAR_ID, calendarId);
                value.put(CalendarContract.Events.TITLE, event.getTitle());
                value.put(CalendarContract.Events.DTSTART, event.getDtstart());
                value.put(CalendarContract.Events.DTEND, event.getDtend());
                value.put(CalendarContract.Events.DURATION, event.getDuration());
                value.put(CalendarContract.Events.ALL_DAY, event.getAllDay());
                value.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
                value.put(CalendarContract.Events.EVENT_TIMEZONE, event.getTimezone());
                // The end time zone is added only when present; otherwise the column is left out
                // of the inserted row.
                if ((event.getEndTimezone()!=null)){
                    value.put(CalendarContract.Events.EVENT_END_TIMEZONE, event.getEndTimezone());
                }
                value.put(CalendarContract.Events.ORGANIZER, event.getOrganizer());
                value.put(CalendarContract.Events.EVENT_LOCATION, event.getLocation());
                value.put(CalendarContract.Events.RRULE, event.getRrule());
                value.put(CalendarContract.Events.RDATE, event.getRdate());
                value.put(CalendarContract.Events.AVAILABILITY, event.getAvailability());
                value.put(CalendarContract.Events.GUESTS_CAN_MODIFY, event.getGuestsCanModify());
                value.put(CalendarContract.Events.GUESTS_CAN_INVITE_OTHERS, event.getGuestsCanInviteOthers());
                value.put(CalendarContract.Events.GUESTS_CAN_SEE_GUESTS, event.getGuestsCanSeeGuests());
                if (isNotDuplicate(DortavelApp.appContext.getContentResolver(), value, uri)) {
                    Uri newuri = DortavelApp.appContext.getContentResolver().insert(uri, value);
                    if (null != newuri) {
                        // The last path segment of the inserted row's URI is used as the event id
                        // for its attendees and reminders.
                        String uriString = newuri.getLastPathSegment();
                        restoreEventChildren(uriString, event);
                    }
                }
            }
        }
        updateCalendarVisibility(calendarId);
        Log.d("Import Calendar ", "Success");
    }

    private void restoreEventChildren(String eventId, Event event) {
        if (event.getAttendees() != null) {
            insertAttendees(event.getAttendees(), eventId);
        }
        if (event.getReminders() != null) {
            insertReminders(event.getReminders(), eventId);
        }
    }

    /**
     * Each reminder is checked against existing rows by event id, minutes and method. A failed
     * insert is only logged, so the remaining reminders are still tried.
     */
    private void insertReminders(Reminder[] reminders, String eventId) {
        for (Reminder reminder : reminders) {
            ContentValues value = new ContentValues();
            value.put(CalendarContract.Reminders.EVENT_ID, eventId);
            value.put(CalendarContract.Reminders.MINUTES, reminder.getMinutes());
            value.put(CalendarContract.Reminders.METHOD, reminder.getMethod());
            if (isNotDuplicate(DortavelApp.appContext.getContentResolver(), value, CalendarContract.Reminders.CONTENT_URI)) {
                Uri remUri = DortavelApp.appContext.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, value);
                if (null == remUri) {
                    Log.e("Calendar", "Reminder insert failed");
                }
            }
        }
    }

    /**
     * Each attendee is checked against existing rows by all its non-null columns before insert. A
     * failed insert is only logged and the loop continues.
     */
    private void insertAttendees(Attendee[] attendees, String eventId) {
        for (Attendee attendee : attendees) {
            ContentValues value = new ContentValues();
            value.put(CalendarContract.Attendees.EVENT_ID, eventId);
            value.put(CalendarContract.Attendees.ATTENDEE_NAME, attendee.getAttendeeName());
            value.put(CalendarContract.Attendees.ATTENDEE_EMAIL, attendee.getAttendeeEmail());
            value.put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, attendee.getAttendeeRelationship());
            value.put(CalendarContract.Attendees.ATTENDEE_TYPE, attendee.getAttendeeType());
            value.put(CalendarContract.Attendees.ATTENDEE_STATUS, attendee.getAttendeeStatus());
            if (isNotDuplicate(DortavelApp.appContext.getContentResolver(), value, CalendarContract.Attendees.CONTENT_URI)) {
                Uri attkUri = DortavelApp.appContext.getContentResolver().insert(CalendarContract.Attendees.CONTENT_URI, value);
                if (null == attkUri) {
                    Log.e("Calendar", "Attendee insert failed");
                }
            }
        }
    }

    /**
     * The permission is checked only after a successful parse. A parse failure, a denied
     * permission or any exception returns false without writing rows; otherwise the result comes
     * from restoreCalendars.
     */
    @Override
    protected boolean restoreStream(InputStream stream, int category_id, AsyncTask task, ErrorListener errorListener) {
        CalendarParser calendarParser = new CalendarParser();
        try {
            boolean parsed = calendarParser.parse(stream, task);
            if (parsed) {
                int permissionCheck = ActivityCompat.checkSelfPermission(DortavelApp.appContext, Manifest.permission.WRITE_CALENDAR);
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    return restoreCalendars(calendarParser.getCalendars(), category_id, task, errorListener);
                } else {
                    android.util.Log.e("Calendar", "permission denied");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
