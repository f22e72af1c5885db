/*
 * Rx Function that ignores its active-trip wrapper and always returns the InactiveState singleton,
 * shared through a raw-typed INSTANCE.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

@SuppressWarnings("checkstyle:SuppressWarnings")
final class TerminatedStateMapper<T, R> implements Function<T, R> {
    public static final TerminatedStateMapper INSTANCE = new TerminatedStateMapper();

    /**
     * The wrapper never affects the result; only a null argument changes the outcome, by throwing
     * from the parameter check.
     */
    public TripState.InactiveState mapToTerminated(ActiveTripWrapper it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return TripState.InactiveState.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object t) {
        // Any input that is not an ActiveTripWrapper fails this cast with ClassCastException.
        return mapToTerminated((ActiveTripWrapper) t);
    }

}
