package de.torvatec.connected.lib.destinations.filter;

import de.torvatec.connected.lib.journey_management.model.Destination;

import e.w;

import io.a.p;

import java.util.List;

/**
 * Stream-based source of destinations: String commands go in, and results come back through p
 * streams.
 */
public interface DestinationsSource {

    void search(String str);

    p<w> getUpdates();

    void persist(String str);

    p<List<DestinationsState>> getDestinations();

    p<Destination> getSelectedDestination();

    void select(String str);
}
