/*
 * Predicate that passes only CONNECTED states; awaitA4aConnection uses it to skip DISCONNECTED
 * before starting activation.
 */
package de.torvatec.connected.lib.active_trip.status;

import android.support.annotation.NonNull;

import io.reactivex.functions.Predicate;

final class ConnectedFilter<T> implements Predicate<T> {
    public static final ConnectedFilter INSTANCE = new ConnectedFilter();

    public final boolean test(@NonNull T state) {
        // The raw generic input must be a ConnectionState2, otherwise the cast throws.
        return this.isConnected((ActiveTripManager.ConnectionState2) state);
    }

    public final boolean isConnected(@NonNull ActiveTripManager.ConnectionState2 it) {
        return it == ActiveTripManager.ConnectionState2.CONNECTED;
    }
}
