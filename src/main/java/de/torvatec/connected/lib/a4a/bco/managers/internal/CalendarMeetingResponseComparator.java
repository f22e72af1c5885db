/*
 * Orders calendar event attendees ascending by the response quality of their acceptance status, so
 * a sort with it puts lower-quality responses first and keeps equal qualities as ties (0).
 */
package de.torvatec.connected.lib.a4a.bco.managers.internal;

import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;

import java.util.Comparator;

public final class CalendarMeetingResponseComparator implements Comparator<CalendarEventAttendee>
{
    @Override
    public int compare(CalendarEventAttendee o1, CalendarEventAttendee o2)
    {

        if (o1.getAcceptanceStatus().getResponseQuality() < o2.getAcceptanceStatus().getResponseQuality())
        {
            return -1;
        }

        if (o1.getAcceptanceStatus().getResponseQuality() > o2.getAcceptanceStatus().getResponseQuality())
        {
            return 1;
        }

        return 0;
    }
}
