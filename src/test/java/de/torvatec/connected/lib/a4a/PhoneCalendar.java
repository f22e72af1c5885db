package de.torvatec.connected.lib.a4a;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * The phone's calendar provider (CalendarContract's authority, which Robolectric does not provide): the
 * events of the calendar it holds, their instances in a time range and their attendees.
 */
public final class PhoneCalendar extends ReadOnlyProvider {

    private static final List<Map<String, Object>> EVENTS = new ArrayList<>();
    private static final List<Map<String, Object>> ATTENDEES = new ArrayList<>();

    /** The phone's calendar (of the account) holds the event only, attended by the people (name, e-mail, ...). */
    public static void holds(String account, String title, String location, long begin, long end, String... attendees) {
        EVENTS.clear();
        ATTENDEES.clear();
        Map<String, Object> event = new HashMap<>();
        event.put("event_id", 1L);
        event.put("calendar_id", 1L);
        event.put("title", title);
        event.put("eventLocation", location);
        event.put("allDay", 0);
        event.put("begin", begin);
        event.put("end", end);
        event.put("ownerAccount", account);
        event.put("organizer", account);
        event.put("hasAttendeeData", 1);
        // the same event in the Events table, by its row id and its own names of the times
        event.put("_id", 1L);
        event.put("dtstart", begin);
        event.put("dtend", end);
        EVENTS.add(event);
        for (int i = 0; i < attendees.length; i += 2) {
            Map<String, Object> attendee = new HashMap<>();
            attendee.put("event_id", "1");
            attendee.put("attendeeName", attendees[i]);
            attendee.put("attendeeEmail", attendees[i + 1]);
            attendee.put("attendeeRelationship", CalendarContract.Attendees.RELATIONSHIP_ATTENDEE);
            attendee.put("attendeeStatus", CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED);
            ATTENDEES.add(attendee);
        }
        Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
    }

    /** The instances between the uri's begin and end (instances/when/begin/end), an event by its id, or the attendees of an event. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        List<String> path = uri.getPathSegments();
        List<Map<String, Object>> rows = new ArrayList<>();
        if (path.get(0).equals("instances")) {
            EVENTS.stream().filter(event -> (Long) event.get("begin") < Long.parseLong(path.get(3))
                    && (Long) event.get("end") > Long.parseLong(path.get(2))).forEach(rows::add);
        } else if (uri.equals(CalendarContract.Events.CONTENT_URI) && "_id = ?".equals(selection)) {
            EVENTS.stream().filter(event -> String.valueOf(event.get("_id")).equals(selectionArgs[0])).forEach(rows::add);
        } else if (uri.equals(CalendarContract.Attendees.CONTENT_URI)) {
            ATTENDEES.stream().filter(attendee -> attendee.get("event_id").equals(selectionArgs[0])).forEach(rows::add);
        }
        for (Map<String, Object> row : rows) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (String column : projection) {
                builder.add(row.get(column));
            }
        }
        return cursor;
    }
}
