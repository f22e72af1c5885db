/*
 * Loads contact addresses as destinations and filters a given destination list by a text query,
 * both delivered asynchronously as a Single.
 */
package de.torvatec.connected.lib.destinations.source.contacts;

import de.torvatec.connected.lib.destinations.model.Destination;

import io.reactivex.Single;

import java.util.List;

public interface ContactDestinationSource {

    Single<List<Destination>> loadContacts();

    Single<List<Destination>> searchContacts(String query, List<Destination> contacts);

}
