/*
 * Supplies a ChargingProfileRepository produced by VehicleModule.createVehicleAlerts from a
 * VehicleStorage, a RemoteService, a SchedulerProvider and an EventBus<Object>. The constructor
 * stores the four providers, and each provider is asked for an instance every time get() runs, so
 * this factory holds no built objects of its own.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.vehicle.charging.ChargingProfileRepository;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import javax.inject.Provider;

public final class VehicleManagerFactory implements Factory {
  private final Provider<VehicleStorage> vehicleStorageProvider;
  private final Provider<RemoteService> remoteServiceProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<EventBus<Object>> eventBusProvider;

  public VehicleManagerFactory(Provider<VehicleStorage> vehicleStorageProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<EventBus<Object>> eventBusProvider) {
    // The asserts check nothing unless assertions are enabled; when they are, the first null
    // provider fails construction with AssertionError.
    assert vehicleStorageProvider != null;
    this.vehicleStorageProvider = vehicleStorageProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Object get() {
    return provideVehicleManager();
  }

  public ChargingProfileRepository provideVehicleManager() {
    // Resolution order is storage, remote service, scheduler, then event bus; an exception from
    // any one of them skips the module, and a null repository raises NullPointerException.
    return Preconditions.checkNotNull(
        VehicleModule.createVehicleAlerts(vehicleStorageProvider.get(), remoteServiceProvider.get(), schedulerProviderProvider.get(), eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChargingProfileRepository> create(
      Provider<VehicleStorage> vehicleStorageProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<EventBus<Object>> eventBusProvider) {
    // A fresh factory is returned each time, so two calls never share an instance.
    return new VehicleManagerFactory(vehicleStorageProvider, remoteServiceProvider, schedulerProviderProvider, eventBusProvider);
  }
}
