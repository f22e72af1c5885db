package de.torvatec.connected.lib.points_of_interest.charging_station_filters;

/**
 * Enum which provides color for the filter based on availability.
 */

public enum AvailabilityColor {
    /**
     * Only two states: at least one plug available or none.
     */
    PLUGS_AVAILABLE_COLOR,
    NO_PLUGS_AVAILABLE_COLOR
}
