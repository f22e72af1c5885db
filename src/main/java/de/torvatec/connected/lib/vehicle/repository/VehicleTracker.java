package de.torvatec.connected.lib.vehicle.repository;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

import java.util.List;

/**
 * VehicleTracker keeps track of vehicles marked during the current application session.
 * This allows us to ignore vehicles that previously were removed.
 *
 */


public interface VehicleTracker {
    void markSeen(Vehicle vehicle);

    /**
     * The store's answers rely on Vehicle's equals and hashCode.
     */
    boolean isSeen(Vehicle vehicle);

    void retainOnly(List<? extends Vehicle> vehicles);
}
