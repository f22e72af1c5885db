/*
 * Maps the boolean a4aConnection values to ConnectionState2, true to CONNECTED and false to
 * DISCONNECTED.
 */
package de.torvatec.connected.lib.active_trip.status;

import android.support.annotation.NonNull;

import io.reactivex.functions.Function;

final class ConnectionStateMapper<T, R> implements Function<T, R> {
    public static final ConnectionStateMapper INSTANCE = new ConnectionStateMapper();

    public final ActiveTripManager.ConnectionState2 toConnectionState(Boolean connected) {
        // A null Boolean fails here on unboxing, so the source must never emit null.
        return connected
                ? ActiveTripManager.ConnectionState2.CONNECTED
                : ActiveTripManager.ConnectionState2.DISCONNECTED;
    }

    public R apply(@NonNull T connected) {
        return (R) toConnectionState((Boolean) connected);
    }
}
