package de.torvatec.connected.lib.humorbot50;

import de.torvatec.connected.lib.journey_management.model.Destination;

import io.reactivex.Maybe;

/**
 * The destination that a web app's journey leads to.
 */
public interface JourneyStatusProvider {
    /**
     * The preferred dealer of the active vehicle as a journey destination; empty when there is none.
     */
    Maybe<Destination> getDealerDestination();
}
