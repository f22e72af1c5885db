package de.torvatec.connected.lib.destinations.source.contacts;

import de.torvatec.connected.lib.destinations.model.Destination;

import io.a.y;

import java.util.List;

/**
 * Supplies contact destinations and filters them by a search query.
 */
public interface ContactDestinationSource {

    y<List<Destination>> loadContacts();

    /**
     * Searches only within the given list, not the whole address book.
     */
    y<List<Destination>> searchContacts(String query, List<Destination> contacts);

}
