/*
 * Operations an edit-name dialog calls: read the name, rename, or cancel.
 */
package de.torvatec.connected.lib.destinations.edit;

public interface DestinationNameEditContract {
    String getName();

    void setName(String newName);

    void cancel();
}
