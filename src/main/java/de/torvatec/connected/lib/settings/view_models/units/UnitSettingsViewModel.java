/*
 * Implements UnitSettings on a PreferenceStore. Each setter writes the name() of the chosen system
 * under its own key, and each getter passes that key, the store and the LocaleProvider to
 * resolveUnitSystem from UnitSystemBase. Because every quantity has a separate key, setting the
 * distance system leaves temperature and speed unchanged.
 */
package de.torvatec.connected.lib.settings.view_models.units;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;
import de.torvatec.connected.lib.settings.unit.UnitSystemBase;
import de.torvatec.connected.lib.units.LocaleProvider;

/**
 * Reads and writes the unit system overrides under the keys the distance, temperature and speed
 * formatters resolve their unit system from.
 */
public class UnitSettingsViewModel extends UnitSystemBase implements UnitSettings {
    /**
     * Changing the text of a key makes the choices already stored under the old text unreachable.
     */
    static final String DISTANCE_KEY = "distance_unit_system_override";
    static final String TEMPERATURE_KEY = "temperature_unit_system_override";
    static final String SPEED_KEY = "speed_unit_system_override";

    private final PreferenceStore preferences;
    private final LocaleProvider localeProvider;

    public UnitSettingsViewModel(PreferenceStore preferences, LocaleProvider localeProvider) {
        this.preferences = preferences;
        this.localeProvider = localeProvider;
    }

    @Override
    public UnitSystem getDistanceUnitSystem() {
        // This class caches nothing, so every call resolves the system again.
        return resolveUnitSystem(preferences, localeProvider, DISTANCE_KEY);
    }

    @Override
    public void setDistanceUnitSystem(UnitSystem unitSystem) {
        // A null unitSystem throws NullPointerException here, before anything is written.
        preferences.putString(DISTANCE_KEY, unitSystem.name());
    }

    @Override
    public UnitSystem getTemperatureUnitSystem() {
        return resolveUnitSystem(preferences, localeProvider, TEMPERATURE_KEY);
    }

    @Override
    public void setTemperatureUnitSystem(UnitSystem unitSystem) {
        preferences.putString(TEMPERATURE_KEY, unitSystem.name());
    }

    @Override
    public UnitSystem getSpeedUnitSystem() {
        return resolveUnitSystem(preferences, localeProvider, SPEED_KEY);
    }

    @Override
    public void setSpeedUnitSystem(UnitSystem unitSystem) {
        preferences.putString(SPEED_KEY, unitSystem.name());
    }
}
