/*
 * Turns an address into a stream of the grouped source's events, with each event rewritten to
 * carry that address.
 */
package de.torvatec.connected.lib.calendar.provider;

import android.location.Address;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;

final class EventAddressLookup<T, R> implements Function {
    final GroupedObservable source;

    EventAddressLookup(final GroupedObservable source) {
        super();
        this.source = source;
    }

    @Override
    public Object apply(final Object o) {
        return this.attachAddress((Address)o);
    }
    
    public final Observable<CalendarEvent> attachAddress(final Address address) {
        Intrinsics.checkParameterIsNotNull(address, "address");
        // Nothing runs until the returned Observable is subscribed. Each event the group then
        // emits goes through one EventAddressApplier that holds this address.
        return source.map((Function)new EventAddressApplier(address));
    }
}
