/*
 * Turns a list of events into an Observable that emits each one in list order and then completes;
 * an empty list gives a stream that completes without items. observeEvents uses it to flatten the
 * result of queryInstances.
 */
package de.torvatec.connected.lib.calendar.provider;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class EventListEmitter<T, R> implements Function {

    public static final EventListEmitter INSTANCE = new EventListEmitter();

    public final Observable<CalendarEvent> toEventStream(List<CalendarEvent> eventList) {
        Intrinsics.checkParameterIsNotNull(eventList, "eventList");
        return Observable.fromIterable((Iterable)eventList);
    }

    @Override
    public Object apply(Object t) {
        return toEventStream((List<CalendarEvent>) t);
    }
}
