package de.torvatec.connected.lib.destinations.filter;

import de.torvatec.connected.lib.journey_management.model.Destination;

import kotlin.Unit;

import io.reactivex.Observable;

import java.util.List;

/**
 * Stream-based source of destinations: String commands go in, and results come back through Observable
 * streams.
 */
public interface DestinationsSource {

    void selectDestination(String destinationId);

    Observable<Unit> getUpdates();

    void removeFavorite(String destinationId);

    Observable<List<DestinationsState>> getDestinations();

    Observable<Destination> getSelectedDestination();

    void addFavorite(String destinationId);
}
