/*
 * Single operation for restarting the active-trip notification updates.
 */
package de.torvatec.connected.lib.active_trip.services;

public interface ActiveTripNotifier {
    void restart();
}
