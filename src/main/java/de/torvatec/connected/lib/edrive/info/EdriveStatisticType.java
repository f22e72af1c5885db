package de.torvatec.connected.lib.edrive.info;

/**
 * Represents the different eDrive statistic types.
 */

public enum EdriveStatisticType {
    /**
     * Lists the statistics shown for eDrive; reordering changes ordinal values.
     */
    EFFICIENCY,
    ELECTRICAL_CONSUMPTION,
    COMBINED_CONSUMPTION,
    RECUPERATION,
    ELECTRIC_DISTANCE_DRIVEN
}
