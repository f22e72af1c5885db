/*
 * Decides when the resend loop stops: true only for a pending status whose cause is waiting for
 * the A4a connection after a successful send.
 */
package de.torvatec.connected.lib.active_trip.activation;

import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;
import de.torvatec.connected.lib.active_trip.status.OnboardTripStatus;
import de.torvatec.connected.lib.active_trip.status.SendDestinationStatus;

import io.reactivex.functions.Predicate;

import java.util.Objects;

final class WaitingStatusPredicate<T> implements Predicate {

    static final WaitingStatusPredicate INSTANCE = new WaitingStatusPredicate();

    private WaitingStatusPredicate() {
        // singleton.
    }

    @Override
    public boolean test(Object status) {
        return isSendSuccess((ActiveTripStatus.Pending) status);
    }

    private boolean isSendSuccess(ActiveTripStatus.Pending status) {
        // SendSuccess has no equals of its own, so the match relies on its single shared instance;
        // WaitingForA4aConnection.equals compares only that field.
        return Objects.equals(status.getCause(),
                new OnboardTripStatus.WaitingForA4aConnection(SendDestinationStatus.SendSuccess.INSTANCE));
    }
}
