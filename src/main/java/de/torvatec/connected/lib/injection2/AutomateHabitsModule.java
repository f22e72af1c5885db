/*
 * Keeps one scale value, fixed when the module is constructed, and passes it with a supplied
 * temperature formatter into each new TemperaturePresenter it builds, which callers receive typed
 * as a SettingsRepository.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsRepository;
import de.torvatec.connected.lib.automate_my_habits.presenter.TemperaturePresenter;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;

public final class AutomateHabitsModule {
   private final double scale;

   /**
    * Each call builds a new presenter. Presenters from the same module instance share the same
    * scale.
    */
   public final SettingsRepository createHabitsProcessor(TemperatureFormatter temperatureConverter) {
      return new TemperaturePresenter(temperatureConverter, this.scale);
   }

   public AutomateHabitsModule(double scale) {
      this.scale = scale;
   }
}
