/*
 * Two bar positions; the bar's positioning attribute defaults to TOP's ordinal.
 */
package de.torvatec.connected.lib.active_trip.views;

public enum TripBarPosition {
    BOTTOM,
    TOP
}
