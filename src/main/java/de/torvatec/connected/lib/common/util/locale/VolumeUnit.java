package de.torvatec.connected.lib.common.util.locale;

/**
 * Units of the different volume measure systems.
 */
public enum VolumeUnit {
    /**
     * Units of the two volume systems.
     */
    LITERS, GALLONS_US
}
