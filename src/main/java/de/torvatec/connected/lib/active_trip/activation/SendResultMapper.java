/*
 * Translates the result of one resend attempt into a pending status for a fixed trip, used after
 * the first send failed. The cause it builds is what WaitingStatusPredicate checks to end the
 * retry loop.
 */
package de.torvatec.connected.lib.active_trip.activation;

import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;
import de.torvatec.connected.lib.active_trip.status.OnboardTripStatus;
import de.torvatec.connected.lib.active_trip.status.SendDestinationStatus;
import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;

final class SendResultMapper<T, R> implements Function<T, R> {

    /**
     * Trip attached to every status, whatever result is mapped.
     */
    final Trip trip;

    SendResultMapper(Trip trip) {
        this.trip = trip;
    }

    @Override
    public Object apply(Object sendResult) {
        return toPendingStatus((DestinationSender.SendResult) sendResult);
    }

    private ActiveTripStatus.Pending toPendingStatus(DestinationSender.SendResult result) {
        OnboardTripStatus.WaitingForA4aConnection onboardTripStatus;
        // IN_PROGRESS becomes Error(true) rather than a separate state, so during a resend the
        // status still shows an error, now with a retry under way; ERROR becomes Error(false) and
        // waits for the next retry signal.
        switch (result) {
            case SUCCESS:
                onboardTripStatus = new OnboardTripStatus.WaitingForA4aConnection(SendDestinationStatus.SendSuccess.INSTANCE);
                break;
            case ERROR:
                onboardTripStatus = new OnboardTripStatus.WaitingForA4aConnection(new SendDestinationStatus.Error(false));
                break;
            case IN_PROGRESS:
                onboardTripStatus = new OnboardTripStatus.WaitingForA4aConnection(new SendDestinationStatus.Error(true));
                break;
            case FEATURE_NOT_AVAILABLE:
                onboardTripStatus = new OnboardTripStatus.WaitingForA4aConnection(SendDestinationStatus.FeatureNotAvailable.INSTANCE);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new ActiveTripStatus.Pending(trip, onboardTripStatus);
    }
}
