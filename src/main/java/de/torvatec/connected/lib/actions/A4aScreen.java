/*
 * Enum with one constant, the only screen value this type can carry.
 */
package de.torvatec.connected.lib.actions;

public enum A4aScreen {
    A4A_VEHICLE_FINDER_SCREEN
}
