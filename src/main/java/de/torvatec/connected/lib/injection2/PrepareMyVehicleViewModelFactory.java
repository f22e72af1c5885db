/*
 * Builds a PrepareVehicleViewModel by gathering a PrepareVehicleSettingsSource, a Session2, an
 * event bus, a VehicleRepository and a Cache from providers. It passes them to
 * ServicesModule.providePrepareMyVehicleViewModel, which returns a new PrepareVehiclePresenter.
 * The settings-source input has the type that PrepareMyVehicleServiceFactory produces, so that
 * factory can serve as its provider. Each get() creates a separate presenter, and no instance is
 * shared between calls.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.cache2.Cache;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.preparevehicle.repository.PrepareVehicleSettingsSource;
import de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehicleViewModel;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrepareMyVehicleViewModelFactory implements Factory<PrepareVehicleViewModel> {
  private final ServicesModule module;
  private final Provider<PrepareVehicleSettingsSource> prepareMyVehicleServiceProvider;
  private final Provider<Session2> session2Provider;
  private final Provider<EventBus<Object>> eventBusProvider;
  /**
   * Only the active vehicle, read from this repository when get() runs, reaches the presenter. The
   * repository itself is not passed on.
   */
  private final Provider<VehicleRepository> vehicleListServiceProvider;
  private final Provider<Cache> cacheProvider;

  public PrepareMyVehicleViewModelFactory(ServicesModule module,
      Provider<PrepareVehicleSettingsSource> prepareMyVehicleServiceProvider,
      Provider<Session2> session2Provider,
      Provider<EventBus<Object>> eventBusProvider,
      Provider<VehicleRepository> vehicleListServiceProvider,
      Provider<Cache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert prepareMyVehicleServiceProvider != null;
    this.prepareMyVehicleServiceProvider = prepareMyVehicleServiceProvider;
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
  public PrepareVehicleViewModel get() {

    // Provider values are fetched in argument order, so any work those providers do runs in that
    // order. A null presenter raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePrepareMyVehicleViewModel(prepareMyVehicleServiceProvider.get(), session2Provider.get(), eventBusProvider.get(), vehicleListServiceProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrepareVehicleViewModel> create(ServicesModule module,
      Provider<PrepareVehicleSettingsSource> prepareMyVehicleServiceProvider,
      Provider<Session2> session2Provider,
      Provider<EventBus<Object>> eventBusProvider,
      Provider<VehicleRepository> vehicleListServiceProvider,
      Provider<Cache> cacheProvider) {
    return new PrepareMyVehicleViewModelFactory(module, prepareMyVehicleServiceProvider, session2Provider, eventBusProvider, vehicleListServiceProvider, cacheProvider);
  }
}
