/*
 * Does the same list-to-stream flattening as EventListEmitter, for the results of queryEvents in
 * queryCalendarEventsObservable. Each event is emitted in list order, and an empty list completes
 * at once.
 */
package de.torvatec.connected.lib.calendar.provider;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class EventListEmitterAlt<T, R> implements Function {

    public static final EventListEmitterAlt INSTANCE = new EventListEmitterAlt();

    public final Observable<CalendarEvent> toEventStream(List<CalendarEvent> eventList) {
        Intrinsics.checkParameterIsNotNull(eventList, "eventList");
        return Observable.fromIterable((Iterable)eventList);
    }

    @Override
    public Object apply(Object t) {
        return toEventStream((List<CalendarEvent>) t);
    }
}
