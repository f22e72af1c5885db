/*
 * Supplies a SettingsRepository on demand for Dagger. Each get() pulls a TemperatureFormatter from
 * its provider and hands it to AutomateHabitsModule.createHabitsProcessor. The module's scale
 * travels into the result. Nothing is cached, so every call returns whatever new object the module
 * builds.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsRepository;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;
import javax.inject.Provider;

public final class HabitsProcessorFactory implements Factory {
   private final Provider<TemperatureFormatter> temperatureConverterProvider;
   private final AutomateHabitsModule module;

   public final SettingsRepository createInstance() {
      // checkNotNull turns a null result from the module into a NullPointerException with this
      // message, instead of letting null into the graph.
      return Preconditions.checkNotNull(this.module.createHabitsProcessor(this.temperatureConverterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Object get() {
      return this.createInstance();
   }

   public HabitsProcessorFactory(AutomateHabitsModule module, Provider<TemperatureFormatter> temperatureConverterProvider) {
      // These asserts only run when Java assertions are enabled. Otherwise a null argument fails
      // later, at the first get().
      assert module != null;

      this.module = module;
      assert temperatureConverterProvider != null;

      this.temperatureConverterProvider = temperatureConverterProvider;
   }

   public static Factory<SettingsRepository> create(AutomateHabitsModule module, Provider<TemperatureFormatter> temperatureConverterProvider) {
      return new HabitsProcessorFactory(module, temperatureConverterProvider);
   }
}
