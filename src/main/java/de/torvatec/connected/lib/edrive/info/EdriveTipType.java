package de.torvatec.connected.lib.edrive.info;

/**
 * Represents the different eDrive tip types.
 */

public enum EdriveTipType {
    /**
     * Lists the eDrive tip categories; reordering changes ordinal values.
     */
    DRIVING_STYLE,
    DRIVING_MODE_ECO_PRO,
    RANGE,
    ENERGY_MANAGEMENT
}
