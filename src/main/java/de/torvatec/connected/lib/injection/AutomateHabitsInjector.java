/*
 * Declares the single inject entry point for the TemperaturePickerDialogFragment dialog instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.automate_my_habits.views.TemperaturePickerDialogFragment;

public interface AutomateHabitsInjector {
  void inject(TemperaturePickerDialogFragment temperaturePickerDialogFragment);
}
