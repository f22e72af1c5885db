/*
 * Splits a combined id of the form "cal" + calendarId + "_" + eventId into its two parts, or
 * returns a pair of nulls for any other shape.
 */
package de.torvatec.connected.lib.database.calendar;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;

class CalendarEventIdParser {


    static Pair<String, String> parseCalendarEventId(CalendarEventTable event) {
        String eventId = event.getCalendarEventId();
        // The split uses the first underscore, so "cal7_a_b" gives ("7", "a_b") and "cal_x" gives
        // ("", "x"). A null calendarEventId throws NullPointerException at startsWith.
        if (eventId.startsWith("cal") && eventId.indexOf("_") > 0) {
            String calendarId = eventId.substring("cal".length(), eventId.indexOf("_"));
            String eventIdPart = eventId.substring(eventId.indexOf("_") + 1);
            return new Pair<>(calendarId, eventIdPart);
        } else {
            return new Pair<String, String>(null, null);
        }
    }
}
