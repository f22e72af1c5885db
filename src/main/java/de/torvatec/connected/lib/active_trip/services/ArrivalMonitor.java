/*
 * Single operation for restarting the destination-arrival watch.
 */
package de.torvatec.connected.lib.active_trip.services;

public interface ArrivalMonitor {
    void restart();
}
