/*
 * Supplies a VehicleImageProvider through VehicleModule.createVehicleTracker, built from a
 * VehicleStorage, a RemoteService and a SchedulerProvider, each resolved from its provider
 * whenever get() runs. The same three dependencies, in the same order, open the argument lists of
 * VehicleManagerFactory, VehicleSettingsFactory and VehicleTelemetryFactory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import javax.inject.Provider;

public final class VehicleStatusProviderFactory implements Factory {
  private final Provider<VehicleStorage> vehicleStorageProvider;
  private final Provider<RemoteService> remoteServiceProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public VehicleStatusProviderFactory(Provider<VehicleStorage> vehicleStorageProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // Effective only with assertions enabled; otherwise a null provider fails later, at get().
    assert vehicleStorageProvider != null;
    this.vehicleStorageProvider = vehicleStorageProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public Object get() {
    return provideVehicleStatusProvider();
  }

  public VehicleImageProvider provideVehicleStatusProvider() {
    // Storage, remote service and scheduler are resolved in that order; a null result from the
    // module throws NullPointerException.
    return Preconditions.checkNotNull(
        VehicleModule.createVehicleTracker(vehicleStorageProvider.get(), remoteServiceProvider.get(), schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleImageProvider> create(
      Provider<VehicleStorage> vehicleStorageProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // There is no sharing: every call yields a new factory.
    return new VehicleStatusProviderFactory(vehicleStorageProvider, remoteServiceProvider, schedulerProviderProvider);
  }
}
