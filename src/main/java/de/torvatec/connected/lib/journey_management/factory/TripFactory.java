package de.torvatec.connected.lib.journey_management.factory;

import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;

import java.util.Date;

/**
 * Factory for creating a {@link Trip} object from given parameters.
 */
public interface TripFactory {

    /**
     * Wraps a single final destination into a new Trip.
     */
    Trip createTrip(
            Destination finalDestination,
            Trip.TripSourceType sourceType,
            Date dateTripAdded);
}
