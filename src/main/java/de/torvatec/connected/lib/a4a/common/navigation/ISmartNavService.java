package de.torvatec.connected.lib.a4a.common.navigation;

import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Smart Navigation Service Interface that selects the trip to start navigation with.
 */

public interface ISmartNavService {

    /**
     * Analyses the {@link List} of trips to determine the one trip out of the provided list that best matches
     * the criteria of the implementation.
     *
     * @return the best {@link Trip} to start navigation.
     */
    Maybe<Trip> retrieveNextTripToStartNavigation(List<Trip> tripInfoList);

}
