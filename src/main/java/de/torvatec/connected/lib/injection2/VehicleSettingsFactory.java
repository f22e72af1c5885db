/*
 * Supplies a VehicleFinder assembled by VehicleModule.createRemoteVehicleController from vehicle
 * storage, the remote service, a scheduler, the event bus, a KeyedStatusStore, a ProcessWaitPolicy
 * and analytics. Construction only captures the providers; provideVehicleSettings resolves each
 * one once per call and hands them to the module in that order. KeyedStatusStore and
 * ProcessWaitPolicy come from the remote_services.execution package, and none of the other vehicle
 * factories here takes either of them.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote_services.execution.KeyedStatusStore;
import de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicy;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.vehicle.finder.VehicleFinder;
import javax.inject.Provider;

/**
 * Factory for VehicleFinder fed by seven providers.
 */
public final class VehicleSettingsFactory implements Factory {
  private final Provider<VehicleStorage> vehicleStorageProvider;
  private final Provider<RemoteService> remoteServiceProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<EventBus<Object>> eventBusProvider;
  /**
   * Supplies the fifth module argument, resolved after the event bus.
   */
  private final Provider<KeyedStatusStore> keyedStatusStoreProvider;
  private final Provider<ProcessWaitPolicy> processWaitPolicyProvider;
  private final Provider<Analytics> analyticsProvider;

  public VehicleSettingsFactory(Provider<VehicleStorage> vehicleStorageProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<EventBus<Object>> eventBusProvider,
      Provider<KeyedStatusStore> keyedStatusStoreProvider,
      Provider<ProcessWaitPolicy> processWaitPolicyProvider,
      Provider<Analytics> analyticsProvider) {
    // Assertions guard the seven providers only when enabled; otherwise nulls are stored and
    // surface as NullPointerException at the first provideVehicleSettings call.
    assert vehicleStorageProvider != null;
    this.vehicleStorageProvider = vehicleStorageProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert keyedStatusStoreProvider != null;
    this.keyedStatusStoreProvider = keyedStatusStoreProvider;
    assert processWaitPolicyProvider != null;
    this.processWaitPolicyProvider = processWaitPolicyProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    return provideVehicleSettings();
  }

  public VehicleFinder provideVehicleSettings() {
    // An exception thrown by any provider stops resolution at that point and skips the module
    // call; a null VehicleFinder from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        VehicleModule.createRemoteVehicleController(vehicleStorageProvider.get(), remoteServiceProvider.get(), schedulerProviderProvider.get(), eventBusProvider.get(), keyedStatusStoreProvider.get(), processWaitPolicyProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a fresh factory each time; callers see Factory<VehicleFinder>, while get() itself is
   * declared to return Object.
   */
  public static Factory<VehicleFinder> create(
      Provider<VehicleStorage> vehicleStorageProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<EventBus<Object>> eventBusProvider,
      Provider<KeyedStatusStore> keyedStatusStoreProvider,
      Provider<ProcessWaitPolicy> processWaitPolicyProvider,
      Provider<Analytics> analyticsProvider) {
    return new VehicleSettingsFactory(vehicleStorageProvider, remoteServiceProvider, schedulerProviderProvider, eventBusProvider, keyedStatusStoreProvider, processWaitPolicyProvider, analyticsProvider);
  }
}
