/*
 * Predicate true for CONNECTED states; connectionEvents uses it with takeUntil, so that stream
 * completes right after the first connection.
 */
package de.torvatec.connected.lib.active_trip.status;

import android.support.annotation.NonNull;

import io.reactivex.functions.Predicate;

final class ConnectedPredicate<T> implements Predicate<T> {
    public static final ConnectedPredicate INSTANCE = new ConnectedPredicate();

    public final boolean test(@NonNull T state) {
        // The raw generic input must be a ConnectionState2, otherwise the cast throws.
        return this.isConnected((ActiveTripManager.ConnectionState2) state);
    }

    public final boolean isConnected(@NonNull ActiveTripManager.ConnectionState2 it) {
        return it == ActiveTripManager.ConnectionState2.CONNECTED;
    }
}
