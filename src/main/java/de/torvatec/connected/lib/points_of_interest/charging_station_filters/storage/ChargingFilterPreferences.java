/*
 * Keeps the filter options, the user's selection and the master switch in a PreferenceStore. The
 * two filter objects are stored as Gson JSON strings under fixed keys and the switch as a boolean.
 * Each getter parses on every call, so callers get a newly built object each time rather than a
 * cached one.
 */
package de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage;

import com.google.gson.Gson;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationAvailableFilters;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters;

public class ChargingFilterPreferences implements ChargingFilterStorage {

    private PreferenceStore preferenceStore;

    private Gson gson;

    /**
     * Renaming any of these keys leaves previously saved data unread.
     */
    private static final String AVAILABLE_FILTERS = "charging_stations_available_filters";

    private static final String SELECTED_FILTERS = "charging_stations_selected_filters";

    private static final String FILTERS_ENABLED = "charging_stations_filters_enabled";

    /**
     * Constructor.
     */
    public ChargingFilterPreferences(PreferenceStore preferenceStore, Gson gson) {
        this.preferenceStore = preferenceStore;
        this.gson = gson;
    }

    @Override
    public ChargingStationAvailableFilters getAvailableFilters() {
        String serializedObject = preferenceStore.getStringOrEmpty(AVAILABLE_FILTERS);
        // Can return null when the stored text holds no object; the presenter then leaves its
        // option lists null.
        return gson.fromJson(serializedObject, ChargingStationAvailableFilters.class);
    }

    @Override
    public ChargingStationFilters getSelectedFilters() {
        String serializedObject = preferenceStore.getStringOrEmpty(SELECTED_FILTERS);
        ChargingStationFilters filters = gson.fromJson(serializedObject, ChargingStationFilters.class);

        // Unlike getAvailableFilters, a null parse result is replaced by a new
        // ChargingStationFilters, so callers can call equals on it.
        if (filters == null) {
            return new ChargingStationFilters();
        } else {
            return filters;
        }
    }

    @Override
    public boolean isFilteringEnabled() {
        // Passes true as the default, so the master switch starts on before anything has been
        // stored.
        return preferenceStore.getBoolean(FILTERS_ENABLED, true);
    }

    @Override
    public void setAvailableFilters(ChargingStationAvailableFilters availableFilters) {
        String serialized = gson.toJson(availableFilters);
        preferenceStore.putString(AVAILABLE_FILTERS, serialized);
    }

    @Override
    public void setSelectedFilters(ChargingStationFilters filters) {
        String serialized = gson.toJson(filters);
        preferenceStore.putString(SELECTED_FILTERS, serialized);
    }

    @Override
    public void setFilteringEnabled(boolean enabled) {
        preferenceStore.putBoolean(FILTERS_ENABLED, enabled);
    }

    @Override
    public void clear() {
        // Removes every key the setters write, so later reads behave as if nothing had been saved.
        preferenceStore.remove(AVAILABLE_FILTERS);
        preferenceStore.remove(SELECTED_FILTERS);
        preferenceStore.remove(FILTERS_ENABLED);
    }
}
