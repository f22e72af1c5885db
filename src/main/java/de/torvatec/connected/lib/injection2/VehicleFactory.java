/*
 * Supplies a VehicleUpdateScheduler on each get() by pulling a VehicleRepository, a
 * VehicleStatusService and a LocationSource2 from their providers. It passes them to
 * NavigationDrawerModule.createVehicleDataRefreshService and rejects a null result with a
 * NullPointerException. The scheduler it yields has the type NavigationDrawerFactory takes as one
 * of its inputs.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.polling.VehicleUpdateScheduler;
import javax.inject.Provider;

public final class VehicleFactory implements Factory<VehicleUpdateScheduler> {
  private final NavigationDrawerModule module;
  private final Provider<VehicleRepository> vehicleSource;
  /**
   * Despite its name, this holds the VehicleStatusService provider, and it is passed as the second
   * argument.
   */
  private final Provider<VehicleStatusService> vehicleJourneySource;
  private final Provider<LocationSource2> locationSource2;

  public VehicleFactory(NavigationDrawerModule module, Provider<VehicleRepository> vehicleSource, Provider<VehicleStatusService> vehicleJourneySource, Provider<LocationSource2> locationSource2) {
    assert module != null;
    this.module = module;
    assert vehicleSource != null;
    this.vehicleSource = vehicleSource;
    assert vehicleJourneySource != null;
    this.vehicleJourneySource = vehicleJourneySource;
    assert locationSource2 != null;
    this.locationSource2 = locationSource2;
  }

  @Override
  public VehicleUpdateScheduler get() {
    return createVehicle();
  }

  public VehicleUpdateScheduler createVehicle() {
    // Providers are resolved left to right, repository first, then status service, then location,
    // once per call. The module decides whether the returned scheduler is new or shared.
    return Preconditions.checkNotNull(
            module.createVehicleDataRefreshService(vehicleSource.get(), vehicleJourneySource.get(), locationSource2.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleUpdateScheduler> newVehicleFactory(NavigationDrawerModule module, Provider<VehicleRepository> vehicleSource, Provider<VehicleStatusService> vehicleJourneySource, Provider<LocationSource2> locationSource2) {
    return new VehicleFactory(module, vehicleSource, vehicleJourneySource, locationSource2);
  }
}
