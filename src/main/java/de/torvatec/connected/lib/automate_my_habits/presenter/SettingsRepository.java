package de.torvatec.connected.lib.automate_my_habits.presenter;

import de.torvatec.connected.lib.automate_my_habits.model.TemperatureData;

import java.util.List;

public interface SettingsRepository
{

    /**
     * Converts a temperature in the display unit back to Celsius.
     */
    double toCelsius(double temperature);

    List<TemperatureData> getLevels();

    int getDefaultLevel();

    void resetSettings();
}
