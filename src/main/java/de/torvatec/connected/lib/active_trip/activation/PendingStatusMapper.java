/*
 * Turns each trip into a pending status that waits for the A4a connection and carries the send
 * outcome given at construction. One mapper serves a whole stream, so every item gets the same
 * outcome.
 */
package de.torvatec.connected.lib.active_trip.activation;

import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;
import de.torvatec.connected.lib.active_trip.status.OnboardTripStatus;
import de.torvatec.connected.lib.active_trip.status.SendDestinationStatus;
import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.functions.Function;

final class PendingStatusMapper<T, R> implements Function<T, R> {

    final SendDestinationStatus sendDestinationStatus;

        PendingStatusMapper(SendDestinationStatus sendDestinationStatus) {

            this.sendDestinationStatus = sendDestinationStatus;
        }

        @Override
        public Object apply(Object trip) {
            return withSendStatus((Trip) trip);
        }

        /**
         * Input must be a Trip; any other type fails the cast in apply.
         */
        private ActiveTripStatus.Pending withSendStatus(Trip pendingTrip) {
            return new ActiveTripStatus.Pending(pendingTrip,
                    new OnboardTripStatus.WaitingForA4aConnection(sendDestinationStatus));
        }
}
