/*
 * Picks which drawable a StarView shows: an empty, half or full star.
 */
package de.torvatec.connected.lib.common.widgets.edrive;

public enum StarType {
    EMPTY,
    HALF,
    FULL
}
