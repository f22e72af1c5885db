/*
 * Holds one flag fixed at construction and uses it, together with three collaborators, to build an
 * ActiveTripPresenter that it returns as a TripEventSource.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.active_trip.presenter.ActiveTripPresenter;
import de.torvatec.connected.lib.active_trip.presenter.TripEventSource;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Module for the ActiveTrip Presenters
 */

public final class ActiveTripModule2 {

    /**
     * Passed unchanged as the first argument to every presenter this module creates, and cannot
     * change after construction.
     */
    private final boolean enabled;

    public ActiveTripModule2(final boolean enabled) {
        this.enabled = enabled;
    }

    public final TripEventSource createActiveTrip(
            final JourneyRepository journeyRepository,
            final JourneyManager journeyUpdateCoordinator,
            final ActiveTripProvider onboardTripStarter
    ) {
        // Each check throws, naming the parameter, before any presenter is built, so a null
        // collaborator never reaches the constructor.
        Intrinsics.checkParameterIsNotNull(journeyRepository, "journeyRepository");
        Intrinsics.checkParameterIsNotNull(journeyUpdateCoordinator, "journeyUpdateCoordinator");
        Intrinsics.checkParameterIsNotNull(onboardTripStarter, "onboardTripStarter");

        return new ActiveTripPresenter(
                enabled,
                journeyRepository,
                journeyUpdateCoordinator,
                onboardTripStarter);

    }
}
