/*
 * Wraps each trip passed through an RxJava map step in an ActiveTripStatus.Active, turning a
 * stream of trips into a stream of active statuses.
 */
package de.torvatec.connected.lib.active_trip.activation;

import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;
import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.functions.Function;

final class ActiveTripMapper<T, R> implements Function<T, R> {

    /**
     * Shared raw-typed instance that fits map calls of any element type; each input must still be
     * a Trip or the cast fails.
     */
    static final ActiveTripMapper INSTANCE = new ActiveTripMapper();

    private ActiveTripMapper() {
        // singleton.
    }

    @Override
    public Object apply(Object trip) {
        return toActiveTrip((Trip) trip);
    }

    private ActiveTripStatus.Active toActiveTrip(Trip activeTrip) {
        return new ActiveTripStatus.Active(activeTrip);
    }
}
