package de.torvatec.connected.lib.vehicle_finder.model;

/**
 * Which location a map view targets.
 */
public enum LocationTarget {
    /**
     * Shows user current location.
     */
    USER, /**
     * Shows vehicle current location.
     */
    CAR
}
