/*
 * Turns a calendar backup XML document into a list of CalendarInfo objects using a pull parser.
 * parseCalendars reads the root calendars element and hands each calendar element down a chain:
 * parseCalendar, then parseEvents and parseEvent, then parseAttendees/parseAttendee and
 * parseReminders/parseReminder. Each of these must be entered with the parser on its own start
 * tag, and it returns with the parser on that element's end tag, so the caller's loop resumes at
 * the right depth. Leaf values are read as plain strings through readElement, and unknown elements
 * are passed over by skip. Results collect in the calendars list, which getCalendars returns.
 */
package in.solralio.dortavel.databackup.common.util.calendar;

import in.solralio.dortavel.databackup.common.model.calendar.Attendee;
import in.solralio.dortavel.databackup.common.model.calendar.CalendarInfo;
import in.solralio.dortavel.databackup.common.model.calendar.Event;
import in.solralio.dortavel.databackup.common.model.calendar.Reminder;
import in.solralio.dortavel.databackup.common.util.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CalendarParser extends XmlParser {
    /**
     * Filled by parseCalendars and never cleared, so parsing again with the same instance appends
     * to the calendars already held.
     */
    private ArrayList<CalendarInfo> calendars = new ArrayList<>();

    @Override
    protected boolean parseCalendars(XmlPullParser parser) {
        try {
            parser.nextTag();
            parser.require(XmlPullParser.START_TAG, "", "calendars");
            // Each child parser consumes its own end tag, so the first END_TAG this loop sees is
            // the closing calendars tag.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if (name.equals("calendar")) {
                    CalendarInfo cal = parseCalendar(parser);
                    calendars.add(cal);
                }
            }
            return true;
        } catch (XmlPullParserException|IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Child tags can appear in any order. Any tag that is absent leaves its value null, and
     * setEvents is called only when an events element was found.
     */
    private CalendarInfo parseCalendar(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, "", "calendar");
        String _id = null;
        String name = null;
        String account_name = null;
        String ownerAccount = null;
        Event[] events = null;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String xmlEntry = parser.getName();
            switch (xmlEntry) {
                case "_id":
                    _id = readElement(parser, "_id");
                    break;
                case "name":
                    name = readElement(parser, "name");
                    break;
                case "account_name":
                    account_name = readElement(parser, "account_name");
                    break;
                case "ownerAccount":
                    ownerAccount = readElement(parser, "ownerAccount");
                    break;
                case "events":
                    events = parseEvents(parser);
                    break;
                default:
                    // Unknown children are skipped through their matching end tag; otherwise an
                    // end tag nested inside them would stop this loop early.
                    skip(parser);
                    break;
            }
        }

        CalendarInfo cal = new CalendarInfo();
        cal.setId(_id);
        cal.setName(name);
        cal.setAccountName(account_name);
        cal.setOwnerAccount(ownerAccount);
        if (events != null) cal.setEvents(events);

        return cal;
    }

    /**
     * An empty events element gives the END_TAG at once, so the result is a zero-length array, not
     * null, and parseCalendar still passes it to setEvents.
     */
    private Event[] parseEvents(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<Event> events = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, "", "events");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();

            if (tagName.equals("event")) {
                Event event = parseEvent(parser);
                events.add(event);
            }
        }

        return events.toArray(new Event[events.size()]);
    }

    /**
     * Every field is kept as the raw element text, with no conversion: an allDay element holding 1
     * is stored as the string "1". Fields that are missing stay null, and an element with no text
     * gives "".
     */
    private Event parseEvent(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, "", "event");
        String _id = null;
        String organizer = null;
        String title = null;
        String eventLocation = null;
        String description = null;
        String dtstart = null;
        String dtend = null;
        String eventTimezone = null;
        String eventEndTimezone = null;
        String duration = null;
        String allDay = null;
        String rrule = null;
        String rdate = null;
        String availability = null;
        String guestsCanModify = null;
        String guestsCanInviteOthers = null;
        String guestsCanSeeGuests = null;

        Attendee[] attendees = null;
        Reminder[] reminders = null;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String xmlEntry = parser.getName();
            switch (xmlEntry) {
                case "_id":
                    _id = readElement(parser, "_id");
                    break;
                case "organizer":
                    organizer = readElement(parser, "organizer");
                    break;
                case "title":
                    title = readElement(parser, "title");
                    break;
                case "eventLocation":
                    eventLocation = readElement(parser, "eventLocation");
                    break;
                case "description":
                    description = readElement(parser, "description");
                    break;
                case "dtstart":
                    dtstart = readElement(parser, "dtstart");
                    break;
                case "dtend":
                    dtend = readElement(parser, "dtend");
                    break;
                case "eventTimezone":
                    eventTimezone = readElement(parser, "eventTimezone");
                    break;
                case "eventEndTimezone":
                    eventEndTimezone = readElement(parser, "eventEndTimezone");
                    break;
                case "duration":
                    duration = readElement(parser, "duration");
                    break;
                case "allDay":
                    allDay = readElement(parser, "allDay");
                    break;
                case "rrule":
                    rrule = readElement(parser, "rrule");
                    break;
                case "rdate":
                    rdate = readElement(parser, "rdate");
                    break;
                case "availability":
                    availability = readElement(parser, "availability");
                    break;
                case "guestsCanModify":
                    guestsCanModify = readElement(parser, "guestsCanModify");
                    break;
                case "guestsCanInviteOthers":
                    guestsCanInviteOthers = readElement(parser, "guestsCanInviteOthers");
                    break;
                case "guestsCanSeeGuests":
                    guestsCanSeeGuests = readElement(parser, "guestsCanSeeGuests");
                    break;

                // Attendees and reminders come inside the wrapper tags attendees_sub and
                // reminders_sub, and each wrapper is parsed by its own list method.
                case "attendees_sub":
                    attendees = parseAttendees(parser);
                    break;
                case "reminders_sub":
                    reminders = parseReminders(parser);
                    break;
                default:
                    skip(parser);
                    break;
            }
        }

        Event event = new Event();
        event.setId(_id);
        event.setOrganizer(organizer);
        event.setTitle(title);
        event.setLocation(eventLocation);
        event.setDescription(description);
        event.setDtstart(dtstart);
        event.setDtend(dtend);
        event.setTimezone(eventTimezone);
        event.setEndTimezone(eventEndTimezone);
        event.setDuration(duration);
        event.setAllDay(allDay);
        event.setRrule(rrule);
        event.setRdate(rdate);
        event.setAvailability(availability);
        event.setGuestsCanModify(guestsCanModify);
        event.setGuestsCanInviteOthers(guestsCanInviteOthers);
        event.setGuestsCanSeeGuests(guestsCanSeeGuests);
        // The attendee and reminder setters are called only when the wrapper element was present,
        // so an event without one keeps the Event's own default for that field.
        if (attendees != null) event.setAttendees(attendees);
        if (reminders != null) event.setReminders(reminders);

        return event;
    }

    /**
     * Gathers each attendee_sub child into an array. Other child start tags are not consumed here,
     * so the loop goes on through their contents.
     */
    private Attendee[] parseAttendees(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<Attendee> attendees = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, "", "attendees_sub");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();

            if (tagName.equals("attendee_sub")) {
                Attendee attendee = parseAttendee(parser);
                attendees.add(attendee);
            }
        }

        return attendees.toArray(new Attendee[attendees.size()]);
    }

    /**
     * Works like parseAttendees, but for reminder_sub children inside reminders_sub.
     */
    private Reminder[] parseReminders(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<Reminder> reminders = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, "", "reminders_sub");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();

            if (tagName.equals("reminder_sub")) {
                Reminder reminder = parseReminder(parser);
                reminders.add(reminder);
            }
        }

        return reminders.toArray(new Reminder[reminders.size()]);
    }

    /**
     * Reads the six attendee fields by tag name; any that are absent stay null.
     */
    private Attendee parseAttendee(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, "", "attendee_sub");
        String _id = null;
        String attendeeName = null;
        String attendeeEmail = null;
        String attendeeRelationship = null;
        String attendeeType = null;
        String attendeeStatus = null;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String xmlEntry = parser.getName();

            switch (xmlEntry) {
                case "_id":
                    _id = readElement(parser, "_id");
                    break;
                case "attendeeName":
                    attendeeName = readElement(parser, "attendeeName");
                    break;
                case "attendeeEmail":
                    attendeeEmail = readElement(parser, "attendeeEmail");
                    break;
                case "attendeeRelationship":
                    attendeeRelationship = readElement(parser, "attendeeRelationship");
                    break;
                case "attendeeType":
                    attendeeType = readElement(parser, "attendeeType");
                    break;
                case "attendeeStatus":
                    attendeeStatus = readElement(parser, "attendeeStatus");
                    break;
            }
        }

        Attendee attendee = new Attendee();
        attendee.setId(_id);
        attendee.setAttendeeName(attendeeName);
        attendee.setAttendeeEmail(attendeeEmail);
        attendee.setAttendeeRelationship(attendeeRelationship);
        attendee.setAttendeeType(attendeeType);
        attendee.setAttendeeStatus(attendeeStatus);

        return attendee;
    }

    /**
     * minutes and method are kept as strings, just as in the XML.
     */
    private Reminder parseReminder(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, "", "reminder_sub");
        String _id = null;
        String minutes = null;
        String method = null;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String xmlEntry = parser.getName();

            switch (xmlEntry) {
                case "_id":
                    _id = readElement(parser, "_id");
                    break;
                case "minutes":
                    minutes = readElement(parser, "minutes");
                    break;
                case "method":
                    method = readElement(parser, "method");
                    break;
            }
        }

        Reminder reminder = new Reminder();
        reminder.setId(_id);
        reminder.setMinutes(minutes);
        reminder.setMethod(method);

        return reminder;
    }

    // Processes text element within in it's associated start and end tags.  If there is no text
    // within the tags, an empty string is returned.
    private String readElement(XmlPullParser parser, String elementName) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, "", elementName);
        String result = readText(parser);
        // Checking for the end tag here confirms that readText left the parser on this element's
        // closing tag, so the caller's loop continues from the right place.
        parser.require(XmlPullParser.END_TAG, "", elementName);
        return result;
    }

    // Extracts the text value of the current element.
    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = "";
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }

    // Moves from the start tag of an unrecognised element to its matching end tag.
    private void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        // The caller has already read the start tag, so the count starts at 1. For an element a
        // containing an empty b: the start of b raises it to 2, the end of b lowers it to 1, and
        // the end of a brings it to 0, leaving the parser on the end of a.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    /**
     * Returns the list held in the field, so changes made by the caller show up in this parser's
     * list.
     */
    public ArrayList<CalendarInfo> getCalendars() {
        return calendars;
    }
}
