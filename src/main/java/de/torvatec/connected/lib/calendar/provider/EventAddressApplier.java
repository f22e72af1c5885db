/*
 * Makes a copy of a calendar event whose address is replaced by the one given at construction. It
 * is an RxJava mapping function, so it can be applied to every event in a stream.
 */
package de.torvatec.connected.lib.calendar.provider;

import android.location.Address;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class EventAddressApplier<T, R> implements Function<T, R> {
    /**
     * The address put into every copy this applier makes; all the events it maps get this same
     * reference.
     */
    final Address address;

    EventAddressApplier(final Address address) {
        super();
        this.address = address;
    }
    
    public final Object apply(final Object p1) {
        return this.applyAddress((CalendarEvent)p1);
    }
    
    public final CalendarEvent applyAddress(final CalendarEvent calendarEvent) {
        Intrinsics.checkParameterIsNotNull(calendarEvent, "calendarEvent");
        // the mask takes every value from the original event except the address
        return CalendarEvent.copy$default(calendarEvent, null, null, null, null, null, this.address, null, null, false, null, false, null, null, 8159, null);
    }
}
