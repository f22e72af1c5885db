/*
 * Maps any repository wrapper to a new Terminated(false), ignoring its contents;
 * observeTermination applies it after OtherTripPredicate has filtered.
 */
package de.torvatec.connected.lib.active_trip.status;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;

import io.reactivex.functions.Function;

final class TerminatedMapper<T, R> implements Function<T, R> {
    public static final TerminatedMapper INSTANCE = new TerminatedMapper();

    public final ActiveTripStatus.Terminated toTerminated(@NonNull ActiveTripWrapper it) {
        return new ActiveTripStatus.Terminated();
    }

    public R apply(@NonNull T activeTripWrapper) {
        return (R) this.toTerminated((ActiveTripWrapper) activeTripWrapper);
    }
}
