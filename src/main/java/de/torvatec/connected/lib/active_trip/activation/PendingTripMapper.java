/*
 * Turns a trip into the first pending status of the error branch, waiting for the A4a connection
 * with a send error recorded.
 */
package de.torvatec.connected.lib.active_trip.activation;

import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;
import de.torvatec.connected.lib.active_trip.status.OnboardTripStatus;
import de.torvatec.connected.lib.active_trip.status.SendDestinationStatus;
import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.functions.Function;

final class PendingTripMapper<T, R> implements Function<T, R> {

    static final PendingTripMapper INSTANCE = new PendingTripMapper();

    private PendingTripMapper() {
        // singleton.
    }

    @Override
    public Object apply(Object trip) {
        return toInitialPending((Trip) trip);
    }

    /**
     * Error() equals Error(false), meaning no retry is in progress; a later resend reports
     * Error(true) instead.
     */
    private ActiveTripStatus.Pending toInitialPending(Trip pendingTrip) {
        return new ActiveTripStatus.Pending(pendingTrip,
                new OnboardTripStatus.WaitingForA4aConnection(new SendDestinationStatus.Error()));
    }
}
