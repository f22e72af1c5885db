package de.torvatec.connected.lib.journey_management.mapping;

import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;

/**
 * Interface to convert journey management models to database ORM models and vice versa
 */
public interface DatabaseConverter {
    /**
     * Converts the given destination to the database model.
     *
     * @param destination                  The destination model to convert
     * @param needsToBePurged              Indicates whether the destination is marked for purging
     * @param needsToBeSyncWithTheNetwork  Indicates whether the destination is flagged for network sync
     * @return The equivalent destination row in the database
     */
    DestinationDatabaseModel toDestinationModel(Destination destination,
                                                boolean needsToBePurged,
                                                boolean needsToBeSyncWithTheNetwork);

    /**
     * Converts the given trip to the database model.
     *
     * @param trip                         The trip model to convert
     * @param needsToBePurged              Indicates whether the trip is marked for purging
     * @param needsToBeSyncWithTheNetwork  Indicates whether the trip is flagged for network sync
     * @return The equivalent trip row in the database
     */
    TripDatabaseModel toTripModel(Trip trip, boolean needsToBePurged, boolean needsToBeSyncWithTheNetwork);

    /**
     * Converts the given database destination row to a model.
     *
     * @param row The source row
     * @return The destination model
     */
    Destination toDestination(DestinationDatabaseModel row);

    /**
     * Converts the given database trip row to a model.
     *
     * @param tripRow The source row
     * @return The trip model
     */
    Trip toTrip(TripDatabaseModel tripRow);
}
