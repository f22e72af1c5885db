package de.torvatec.connected.lib.automate_my_habits.views;

/**
 * This interface is used to return a new temperature level selected from the
 * TemperaturePickerDialogFragment to the hosting activity.
 */
public interface TemperatureSelectionCallback {

    /**
     * Temperature is the value after rounding by the picker's settings.
     */
    void onTemperatureSelected(double temperature);
}
