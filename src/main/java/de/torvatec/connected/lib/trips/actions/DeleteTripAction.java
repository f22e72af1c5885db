/*
 * Wraps a trip and a journey manager so that executing the action passes that trip to the
 * manager's updateJourney. Both are fixed at construction.
 */
package de.torvatec.connected.lib.trips.actions;

import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteTripAction implements TripAction {

    private final Trip trip;
    private final JourneyManager coordinator;

    /**
     * Kotlin's parameter checks throw if either argument is null, so both fields are always set
     * once an instance exists.
     */
    public DeleteTripAction(Trip trip, JourneyManager journeyUpdateCoordinator) {
        Intrinsics.checkParameterIsNotNull(trip, "trip");
        Intrinsics.checkParameterIsNotNull(journeyUpdateCoordinator, "journeyUpdateCoordinator");
        this.trip = trip;
        this.coordinator = journeyUpdateCoordinator;
    }

    @Override
    public void execute() {
        // The trip given at construction is passed unchanged on each call, so repeated calls send
        // the same trip again.
        this.coordinator.updateJourney(this.trip);
    }
}
