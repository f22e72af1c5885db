/*
 * Supplies an AutomationRepository by drawing a settings data source, a Session2, an event bus, a
 * VehicleRepository and a Cache from its providers and passing them to the ServicesModule instance
 * it was given. That module builds a new HabitsSettingsRepository on each call, so every get()
 * returns a fresh object bound to whichever vehicle is active at that moment. The module reference
 * and the providers are set once in the constructor and never replaced.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.automate_my_habits.data.SettingsDataSource;
import de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository;
import de.torvatec.connected.lib.common.cache2.Cache;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutomateMyHabitsViewModelFactory implements Factory<AutomationRepository> {
  /**
   * Unlike the SettingsModule-based factories, this one calls an instance method, so the module
   * object must be handed in here and through create().
   */
  private final ServicesModule module;
  private final Provider<SettingsDataSource> settingsDataSourceProvider;
  private final Provider<Session2> session2Provider;
  private final Provider<EventBus<Object>> eventBusProvider;
  private final Provider<VehicleRepository> vehicleListServiceProvider;
  private final Provider<Cache> cacheProvider;

  public AutomateMyHabitsViewModelFactory(ServicesModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<Session2> session2Provider,
      Provider<EventBus<Object>> eventBusProvider,
      Provider<VehicleRepository> vehicleListServiceProvider,
      Provider<Cache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert settingsDataSourceProvider != null;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    assert session2Provider != null;
    this.session2Provider = session2Provider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert vehicleListServiceProvider != null;
    this.vehicleListServiceProvider = vehicleListServiceProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AutomationRepository get() {

    // All five providers are called once per get(), in parameter order, before the module method
    // runs. A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideAutomateMyHabitsService(settingsDataSourceProvider.get(), session2Provider.get(), eventBusProvider.get(), vehicleListServiceProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutomationRepository> create(ServicesModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<Session2> session2Provider,
      Provider<EventBus<Object>> eventBusProvider,
      Provider<VehicleRepository> vehicleListServiceProvider,
      Provider<Cache> cacheProvider) {
    return new AutomateMyHabitsViewModelFactory(module, settingsDataSourceProvider, session2Provider, eventBusProvider, vehicleListServiceProvider, cacheProvider);
  }
}
