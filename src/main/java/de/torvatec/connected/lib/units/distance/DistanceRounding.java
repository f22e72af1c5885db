/*
 * Selects how DistanceFormatter instances round the numbers they display.
 */
package de.torvatec.connected.lib.units.distance;

/**
 * How a formatted distance is rounded: to whole units, or to one decimal below ten units.
 */
public enum DistanceRounding {
    NEAREST_INTEGER,
    SIGNIFICANT_DIGITS
}
