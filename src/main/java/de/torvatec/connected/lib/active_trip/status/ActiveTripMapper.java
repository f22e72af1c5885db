/*
 * Function that casts its input to Trip and wraps it as Active; awaitActivation uses it on journey
 * results.
 */
package de.torvatec.connected.lib.active_trip.status;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.functions.Function;

final class ActiveTripMapper<T, R> implements Function<T, R> {
    /**
     * Raw shared instance used for any type pair; an input that is not a Trip fails the cast in
     * apply.
     */
    public static final ActiveTripMapper INSTANCE = new ActiveTripMapper();

    public final ActiveTripStatus.Active toActive(Trip activeTrip) {
        return new ActiveTripStatus.Active(activeTrip);
    }

    public R apply(@NonNull T activeTrip) {
        return (R) this.toActive((Trip) activeTrip);
    }
}
