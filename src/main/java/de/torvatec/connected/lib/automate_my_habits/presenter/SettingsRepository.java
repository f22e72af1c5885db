package de.torvatec.connected.lib.automate_my_habits.presenter;

import de.torvatec.connected.lib.automate_my_habits.model.TemperatureData;

import java.util.List;

public interface SettingsRepository
{

    /**
     * Snaps a temperature to the steps the settings accept.
     */
    double roundTemperature(double temperature);

    List<TemperatureData> getLevels();

    int getDefaultLevel();

    void resetSettings();
}
