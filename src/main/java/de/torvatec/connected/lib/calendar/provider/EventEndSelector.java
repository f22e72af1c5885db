/*
 * Sort key selector that returns an event's end date; queryInstances uses it as the second key
 * after start, so events starting together are ordered by end.
 */
package de.torvatec.connected.lib.calendar.provider;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EventEndSelector extends Lambda implements Function1 {

    public static final EventEndSelector INSTANCE = new EventEndSelector();

    public final Date getEndDate(CalendarEvent it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getEndDate();
    }

    EventEndSelector() {
        // Arity 1 marks this Kotlin Lambda as a one-argument function.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return getEndDate((CalendarEvent) obj);
    }
}
