/*
 * Declares the calendar data source for events, calendars and attendees, using RxJava result
 * types. Maybe is used where at most one event comes back for an id or a trip. Observable is used
 * for a stream of events chosen by two long arguments. Single is used for one-shot lists.
 */
package de.torvatec.connected.lib.calendar.provider;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.calendar.model.CalendarEventId;
import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.List;

public interface CalendarRepository
{
    /**
     * Three-valued option taken by observeEvents and getEvents. The interface gives the values no
     * behaviour, so each implementation defines what each one does.
     */
    public enum LookupMode
    {
        LOOKUP_AND_REQUIRE_VALID, 
        LOOKUP_ACCEPT_FAILURE, 
        NO_LOOKUP;
    }
    
    Maybe<CalendarEvent> loadEvents(final CalendarEventId p0);
    
    Maybe<CalendarEvent> loadEvents(final Trip p0);
    
    Observable<CalendarEvent> observeEvents(final long p0, final long p1, final LookupMode p2);
    
    Single<List<Calendar>> getCalendars(final Calendar p0);
    
    Single<List<CalendarEvent>> getEvents(final Calendar p0, final LookupMode p1);
    
    List<CalendarEventAttendee> getReminders(final CalendarEvent p0);
    
    List<CalendarEventAttendee> getAvailableReminders(final CalendarEventId p0);
    
    List<CalendarEventAttendee> getAvailableReminders(final Trip p0);
}
