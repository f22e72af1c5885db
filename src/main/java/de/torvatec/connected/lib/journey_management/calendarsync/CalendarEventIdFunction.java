/*
 * Maps a calendar event to its id, so RxJava operators such as distinct can key events by id. The
 * shared INSTANCE avoids allocating a new function for each use.
 */
package de.torvatec.connected.lib.journey_management.calendarsync;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class CalendarEventIdFunction<T, R> implements Function {

    public static final CalendarEventIdFunction INSTANCE = new CalendarEventIdFunction();

    @Override
    public Object apply(Object item) {
        // Casts the item, so any item that is not a CalendarEvent fails with ClassCastException.
        return getEventId((CalendarEvent) item);
    }

    public final String getEventId(CalendarEvent calendarEvent) {
        Intrinsics.checkParameterIsNotNull(calendarEvent, "calendarEvent");
        return calendarEvent.getId();
    }
}
