package de.torvatec.connected.lib.vehicle.trip.mapping;

import com.torvatec.remote.remoteCommunication.model.DealerLocation;

import de.torvatec.connected.lib.journey_management.model.Destination;

/**
 * Interface to convert local destinations to the remote trip representation
 */

public interface RemoteTripConverter
{
    /**
     * Converts a destination to a remote trip.
     *
     * @param destination The destination that should be converted to a remote trip
     * @return the converted object
     */
    DealerLocation toRemoteTrip(Destination destination);

    /**
     * Converts a destination to a remote trip.
     *
     * @param destination The destination that should be converted to a remote trip
     * @return the converted object
     */
    DealerLocation toRemoteTrip(de.torvatec.connected.lib.gear_watch.response.Destination destination);
}
