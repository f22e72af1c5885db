/*
 * A single-method command; the trip delete dialog runs one when its confirm button is pressed.
 */
package de.torvatec.connected.lib.trips.actions;

public interface TripAction {

    void execute();
}
