package de.torvatec.connected.lib.settings.provider;

import de.torvatec.connected.lib.settings.model.SettingType;

import io.reactivex.Observable;

import java.util.List;

/**
 * Each emission is a complete list that replaces the previous one. It is not a delta.
 */
public interface ShownSettingsProvider {

    /**
     * Get a list of the settings which are currently shown, based on vehicle availability or
     * external data.
     *
     * @return a list of the current visible settings.
     */
    Observable<List<SettingType>> getShownSettings();
}
