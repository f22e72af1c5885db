package de.torvatec.connected.lib.points_of_interest.charging_station_filters.presenter;

import de.torvatec.connected.lib.points_of_interest.charging_station_filters.AvailabilityColor;

/**
 * Read-only view of a charging option as shown in the filter list.
 */
public interface ChargingOption {
    /**
     * Gets the name.
     * @return name of the charging option, e.g. AC Type2
     */
    String getName();

    /**
     * Gets the available plug count.
     * @return number of plugs available (e.g. 2 out of 8)
     */
    Integer getPlugCount();

    /**
     * Gets the appropriate availablity color.
     * @return color or null, if no color is applicable.
     */
    AvailabilityColor getColor();
}
