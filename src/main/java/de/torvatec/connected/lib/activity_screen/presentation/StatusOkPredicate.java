/*
 * Lets through only vehicle statuses whose position is present and reported as OK, and offers a
 * shared INSTANCE for use as an Rx filter.
 */
package de.torvatec.connected.lib.activity_screen.presentation;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.Position;
import com.torvatec.remote.remoteCommunication.vehicle3.PositionStatus;

import io.reactivex.functions.Predicate;

final class StatusOkPredicate<T> implements Predicate<VehicleStatus> {

    public static final StatusOkPredicate INSTANCE = new StatusOkPredicate();

    StatusOkPredicate() {
    }

    @Override
    public boolean test(final VehicleStatus it) {
        return isStatusOk(it);
    }

    public final boolean isStatusOk(final VehicleStatus it) {
        Position position = it.getPosition();
        // A missing position fails the check instead of throwing.
        return position != null && position.getStatus() == PositionStatus.OK;
    }
}
