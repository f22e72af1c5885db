/*
 * Persists the last active vehicle's VIN in a PreferenceStore under one fixed key.
 */
package de.torvatec.connected.lib.vehicle.activevehicle;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

public final class PrefsLastActiveVehicleStorage implements LastActiveVehicleStorage {

    private final PreferenceStore sharedPreferences;
    /**
     * The key is a constant, so every instance reads and writes the same stored value.
     */
    private final String vinKey;

    public PrefsLastActiveVehicleStorage(PreferenceStore sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        this.vinKey = "lastActiveVehicleLongVinKey";
    }

    @Override
    public String getLongVin() {
        return sharedPreferences.getStringOrNull(vinKey);
    }

    @Override
    public void setLongVin(String longVin) {
        sharedPreferences.putString(vinKey, longVin);
    }
}
