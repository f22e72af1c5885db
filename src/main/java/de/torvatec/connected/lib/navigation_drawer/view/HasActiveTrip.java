/*
 * Maps an active-trip wrapper to whether it currently holds a trip, used as a shared RxJava map
 * function.
 */
package de.torvatec.connected.lib.navigation_drawer.view;

import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;

import io.reactivex.functions.Function;

final class HasActiveTrip<T, R> implements Function<T, R> {
    public static final HasActiveTrip INSTANCE = new HasActiveTrip();

    public final boolean isTripPresent(ActiveTripWrapper tripWrapper) {
        return tripWrapper.getTrip() != null;
    }

    @Override
    public Object apply(Object tripWrapper) {
        // Any input that is not an ActiveTripWrapper fails the cast with ClassCastException.
        return Boolean.valueOf(this.isTripPresent((ActiveTripWrapper) tripWrapper));
    }
}
