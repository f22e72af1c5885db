/*
 * Stateless Rx predicate, shared through INSTANCE, that passes only TripBarPosition.BOTTOM. test
 * casts its raw argument, so an item that is not a TripBarPosition throws ClassCastException, and
 * null simply fails.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import de.torvatec.connected.lib.active_trip.views.TripBarPosition;

import io.reactivex.functions.Predicate;

final  class BottomPositionFilter<T> implements Predicate {

    public static final BottomPositionFilter INSTANCE;

    public final boolean isBottomPosition(TripBarPosition position) {
        return position == TripBarPosition.BOTTOM;
    }

    @Override
    public boolean test(Object t) {
        return isBottomPosition((TripBarPosition) t);
    }

    static {
        BottomPositionFilter instance = new BottomPositionFilter();
        INSTANCE = instance;
    }
}
