/*
 * Enumerates the categories stored in PointOfInterest.pointOfInterestType.
 */
package de.torvatec.connected.lib.points_of_interest.model;

public enum PointOfInterestType {
    DEALERS,
    PARKING,
    FUEL,
    CHARGING_STATIONS
}
