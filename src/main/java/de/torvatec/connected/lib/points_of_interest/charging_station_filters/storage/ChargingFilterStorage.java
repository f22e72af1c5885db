package de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage;

import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationAvailableFilters;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters;

/**
 * Persistence for charging filter options, the user's selection and the master switch.
 */
public interface ChargingFilterStorage {

    /**
     * Gets the currently available filters.
     * @return available filters
     */
    ChargingStationAvailableFilters getAvailableFilters();

    /**
     * Sets the available charging filter options.
     * @param availableFilters Options for charging filters.
     */
    void setAvailableFilters(ChargingStationAvailableFilters availableFilters);

    /**
     * Sets the selected the charging filter options by the user.
     * @param filters Charging filters.
     */
    void setSelectedFilters(ChargingStationFilters filters);

    /**
     * Sets user-state of filter-enablement.
     * @param enabled User-selected filter-enablement
     */
    void setFilteringEnabled(boolean enabled);

    /**
     * Retrieve the filters which the user selected.
     * <p>
     *     Before fetching, ensure to check for {@link #isFilteringEnabled()};
     * </p>
     * @return User-selected filters, never null.
     */
    ChargingStationFilters getSelectedFilters();

    /**
     * Retrieve user-state of feature enabled-ness.
     * <p>
     *     Regardless of this value, a filter selection exists. In order to apply it, check this
     *     value first.
     * </p>
     * @return True, if filtering is enabled.
     */
    boolean isFilteringEnabled();

    /**
     * Delete all filter data.
     */
    void clear();
}
