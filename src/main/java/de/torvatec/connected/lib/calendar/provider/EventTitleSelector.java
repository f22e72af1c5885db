/*
 * Sort key selector that returns an event's title, the last tie-breaker in the queryInstances
 * ordering after start and end dates.
 */
package de.torvatec.connected.lib.calendar.provider;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EventTitleSelector extends Lambda implements Function1 {

    public static final EventTitleSelector INSTANCE = new EventTitleSelector();

    public final String getTitle(CalendarEvent it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getTitle();
    }

    EventTitleSelector() {
        super(1);
    }
    @Override
    public Object invoke(Object obj) {
        return getTitle((CalendarEvent)obj);
    }
}
