/*
 * Sort key selector that returns an event's start date; queryInstances uses it as the primary
 * ordering key.
 */
package de.torvatec.connected.lib.calendar.provider;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EventStartSelector extends Lambda implements Function1 {

    public static final EventStartSelector INSTANCE = new EventStartSelector();

    public final Date getStartDate(CalendarEvent it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getStartDate();
    }

    EventStartSelector() {
        // Arity 1 marks this Kotlin Lambda as a one-argument function.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return getStartDate((CalendarEvent) obj);
    }
}
