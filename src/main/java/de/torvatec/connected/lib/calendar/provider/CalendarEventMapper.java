package de.torvatec.connected.lib.calendar.provider;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

/**
 * Maps each calendar event to its location, the key its address is looked up by. The
 * shared INSTANCE holds no state.
 */
final class CalendarEventMapper<T, R> implements Function {
    public static final CalendarEventMapper INSTANCE = new CalendarEventMapper<>();

    CalendarEventMapper() {
        super();
    }
    
    public final Object apply(final Object p1) {
        return this.mapEvent((CalendarEvent)p1);
    }
    
    public final String mapEvent(final CalendarEvent calendarEvent) {
        Intrinsics.checkParameterIsNotNull(calendarEvent, "event");
        return calendarEvent.getLocation();
    }
}
