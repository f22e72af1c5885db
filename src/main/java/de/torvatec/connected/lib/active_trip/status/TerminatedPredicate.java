/*
 * Predicate true for any Terminated status, with or without a sync error; persistedStatus uses it
 * with takeUntil to end the activation stream.
 */
package de.torvatec.connected.lib.active_trip.status;

import android.support.annotation.NonNull;

import io.reactivex.functions.Predicate;

final class TerminatedPredicate<T> implements Predicate<T> {
    public static final TerminatedPredicate INSTANCE = new TerminatedPredicate();

    public final boolean test(@NonNull T status) {
        return this.isTerminated((ActiveTripStatus) status);
    }

    public final boolean isTerminated(@NonNull ActiveTripStatus it) {
        return it instanceof ActiveTripStatus.Terminated;
    }
}
