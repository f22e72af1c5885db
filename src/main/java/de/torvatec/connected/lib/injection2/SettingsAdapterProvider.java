/*
 * Supplies the settings view model for the automate-my-habits screen by handing
 * AutomateHabitsScreenModule.createSettingsAdapter a PresenterFactory, Android Resources, a
 * TemperatureFormatter, an Analytics sender and the PreferenceStore. The screen type that selects
 * the presenter comes from the module, not from any provider here. Each get() resolves all five
 * dependencies and builds a new view model.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsViewModel;
import de.torvatec.connected.lib.automate_my_habits.presenter.settings.PresenterFactory;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;

public final class SettingsAdapterProvider implements dagger.internal.Factory<SettingsViewModel> {
  private final AutomateHabitsScreenModule module;
  /**
   * The module calls createPresenter on the factory fetched from here during each get().
   */
  private final javax.inject.Provider<PresenterFactory> presenterFactoryProvider;
  private final javax.inject.Provider<Resources> resourcesProvider;
  private final javax.inject.Provider<TemperatureFormatter> temperatureConverterProvider;
  private final javax.inject.Provider<Analytics> analyticsSenderProvider;
  /**
   * The module passes this preference store straight to the view model.
   */
  private final javax.inject.Provider<PreferenceStore> sharedPreferencesProvider;

  public SettingsAdapterProvider(AutomateHabitsScreenModule module,
      javax.inject.Provider<PresenterFactory> presenterFactoryProvider,
      javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<TemperatureFormatter> temperatureConverterProvider,
      javax.inject.Provider<Analytics> analyticsSenderProvider,
      javax.inject.Provider<PreferenceStore> sharedPreferencesProvider) {
    // Asserts only run with Java assertions enabled; otherwise a null provider surfaces as an
    // exception in get().
    assert module != null;
    this.module = module;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert temperatureConverterProvider != null;
    this.temperatureConverterProvider = temperatureConverterProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Dependencies are fetched in the module's parameter order. A null one throws inside the
    // module before the view model is built, and a null result throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNull(module.createSettingsAdapter(presenterFactoryProvider.get(), resourcesProvider.get(), temperatureConverterProvider.get(), analyticsSenderProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory per call; no dependency is resolved until get().
   */
  public static dagger.internal.Factory<SettingsViewModel> create(AutomateHabitsScreenModule module,
      javax.inject.Provider<PresenterFactory> presenterFactoryProvider,
      javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<TemperatureFormatter> temperatureConverterProvider,
      javax.inject.Provider<Analytics> analyticsSenderProvider,
      javax.inject.Provider<PreferenceStore> sharedPreferencesProvider) {
    return new SettingsAdapterProvider(module, presenterFactoryProvider, resourcesProvider, temperatureConverterProvider, analyticsSenderProvider, sharedPreferencesProvider);
  }
}
