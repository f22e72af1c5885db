/*
 * Produces a VehicleInfoLoader through VehicleModule.createVehicleDetailsService. It is fed a
 * VehicleRepository, a VehicleImageProvider, a VehicleStatusService, Analytics, an EgoModelManager
 * and a SchedulerProvider. The six providers are captured at construction and resolved only inside
 * provideVehicleLocationService, once each per call, in the order of the module's parameters.
 * get() forwards to that method, so both entry points share the same null check and build a new
 * result on every call.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.lookup.EgoModelManager;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle.sync.VehicleInfoLoader;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import javax.inject.Provider;

public final class VehicleLocationServiceFactory implements Factory {
  private final Provider<VehicleRepository> vehicleSessionProvider;
  /**
   * Resolved second and passed as the module's VehicleImageProvider argument.
   */
  private final Provider<VehicleImageProvider> vehicleStatusSourceProvider;
  private final Provider<VehicleStatusService> vehicleTelemetryProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<EgoModelManager> egoModelManagerProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public VehicleLocationServiceFactory(Provider<VehicleRepository> vehicleSessionProvider,
      Provider<VehicleImageProvider> vehicleStatusSourceProvider,
      Provider<VehicleStatusService> vehicleTelemetryProvider,
      Provider<Analytics> analyticsProvider, Provider<EgoModelManager> egoModelManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // These asserts fire only when assertions are enabled, stopping at the first null provider in
    // parameter order; otherwise nulls are stored and fail at the first
    // provideVehicleLocationService call.
    assert vehicleSessionProvider != null;
    this.vehicleSessionProvider = vehicleSessionProvider;
    assert vehicleStatusSourceProvider != null;
    this.vehicleStatusSourceProvider = vehicleStatusSourceProvider;
    assert vehicleTelemetryProvider != null;
    this.vehicleTelemetryProvider = vehicleTelemetryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert egoModelManagerProvider != null;
    this.egoModelManagerProvider = egoModelManagerProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public Object get() {
    return provideVehicleLocationService();
  }

  public VehicleInfoLoader provideVehicleLocationService() {
    // A failure inside any provider's get() aborts before the module is called and leaves the
    // later providers untouched; a null VehicleInfoLoader is turned into a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        VehicleModule.createVehicleDetailsService(vehicleSessionProvider.get(), vehicleStatusSourceProvider.get(), vehicleTelemetryProvider.get(), analyticsProvider.get(), egoModelManagerProvider.get(), schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory per call; the parameter list mirrors the constructor exactly.
   */
  public static Factory<VehicleInfoLoader> create(
      Provider<VehicleRepository> vehicleSessionProvider,
      Provider<VehicleImageProvider> vehicleStatusSourceProvider,
      Provider<VehicleStatusService> vehicleTelemetryProvider,
      Provider<Analytics> analyticsProvider, Provider<EgoModelManager> egoModelManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new VehicleLocationServiceFactory(vehicleSessionProvider, vehicleStatusSourceProvider, vehicleTelemetryProvider, analyticsProvider, egoModelManagerProvider, schedulerProviderProvider);
  }
}
