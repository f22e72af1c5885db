/*
 * Expands one calendar event into the list of day Calendars between its start and end, as computed
 * by CalendarUtils.getDaysBetween. getCalendars passes it to flatMapIterable and then deduplicates
 * the days across events.
 */
package de.torvatec.connected.lib.calendar.provider;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;
import de.torvatec.connected.lib.common.extensions.DateUtilsKt;
import de.torvatec.connected.lib.common.util.calendar.CalendarUtils;

import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class EventDatesMapper<T, R> implements Function {

    public static final EventDatesMapper INSTANCE = new EventDatesMapper();

    public final List<Calendar> getDaysOfEvent(CalendarEvent appointment) {
        Intrinsics.checkParameterIsNotNull(appointment, "appointment");
        return CalendarUtils.getDaysBetween(DateUtilsKt.asCalendar(appointment.getStartDate()),
            DateUtilsKt.asCalendar(appointment.getEndDate()));
    }

    @Override
    public Object apply(Object t) {
        return getDaysOfEvent((CalendarEvent) t);
    }
}
