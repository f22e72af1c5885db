package de.torvatec.connected.lib.active_trip.status;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Observable;

/**
 * Observes the status of the currently active trip.
 */
public interface ActiveTripProvider {

    /**
     * Returns an observable containing the current trip status.
     */
    @NonNull
    Observable<ActiveTripStatus> observe();

    /**
     * Activates the supplied trip.
     *
     * @param trip The trip to be activated
     */
    void activate(@NonNull Trip trip);

    /**
     * Creates a user trip to the supplied destination and activates it.
     *
     * @param destination The destination to be set.
     */
    void startTrip(@NonNull Destination destination);

    /**
     * Retries the currently failed trip activation attempts.
     */
    void retry();
}
