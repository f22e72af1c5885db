/*
 * Supplies a VehicleStatusService built by VehicleModule.createVehicleSynchronizer from vehicle
 * storage, the remote service, a scheduler, the event bus and a TimeSource. The constructor stores
 * the five providers, and provideVehicleTelemetry requests one instance of each per call. Every
 * input, the time source included, is therefore re-requested each time get() runs, and the factory
 * itself keeps nothing.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import javax.inject.Provider;

public final class VehicleTelemetryFactory implements Factory {
  private final Provider<VehicleStorage> vehicleStorageProvider;
  private final Provider<RemoteService> remoteServiceProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<EventBus<Object>> eventBusProvider;
  /**
   * TimeSource is the one input this factory adds to the storage, remote service, scheduler and
   * event-bus set that VehicleManagerFactory uses.
   */
  private final Provider<TimeSource> timeSourceProvider;

  public VehicleTelemetryFactory(Provider<VehicleStorage> vehicleStorageProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<EventBus<Object>> eventBusProvider,
      Provider<TimeSource> timeSourceProvider) {
    // Checked only when assertions are enabled; a null otherwise fails at the first get().
    assert vehicleStorageProvider != null;
    this.vehicleStorageProvider = vehicleStorageProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert timeSourceProvider != null;
    this.timeSourceProvider = timeSourceProvider;
  }

  @Override
  public Object get() {
    return provideVehicleTelemetry();
  }

  public VehicleStatusService provideVehicleTelemetry() {
    // A null VehicleStatusService from the module becomes a NullPointerException with the message
    // below; an exception from a provider aborts before the module is called.
    return Preconditions.checkNotNull(
        VehicleModule.createVehicleSynchronizer(vehicleStorageProvider.get(), remoteServiceProvider.get(), schedulerProviderProvider.get(), eventBusProvider.get(), timeSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleStatusService> create(
      Provider<VehicleStorage> vehicleStorageProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<EventBus<Object>> eventBusProvider,
      Provider<TimeSource> timeSourceProvider) {
    return new VehicleTelemetryFactory(vehicleStorageProvider, remoteServiceProvider, schedulerProviderProvider, eventBusProvider, timeSourceProvider);
  }
}
