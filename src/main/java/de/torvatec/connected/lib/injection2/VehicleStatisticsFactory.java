package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.vehicle.format.VehicleStatistics;
import de.torvatec.connected.lib.vehicle.consumption.api.ConsumptionRepository;
import de.torvatec.connected.lib.vehicle.consumption.db.VehicleInfoRepository;
import javax.inject.Provider;

/**
 * Dagger factory for VehicleStatistics, built from a consumption source and an info repository.
 */
public final class VehicleStatisticsFactory implements dagger.internal.Factory<VehicleStatistics> {
  private final VehicleModule2 vehicleModule;

  private final Provider<ConsumptionRepository> vehicleServiceProvider;

  private final Provider<VehicleInfoRepository> vehicleStorageProvider;

  @Override
  public VehicleStatistics get() {
    return createVehicleStatistics();
  }

  /**
   * Asserts are active only when assertions are enabled.
   */
  public VehicleStatisticsFactory(VehicleModule2 vehicleModule, Provider<ConsumptionRepository> vehicleServiceProvider,
          Provider<VehicleInfoRepository> vehicleStorageProvider) {
    assert vehicleModule != null;
    this.vehicleModule = vehicleModule;
    assert vehicleServiceProvider != null;
    this.vehicleServiceProvider = vehicleServiceProvider;
    assert vehicleStorageProvider != null;
    this.vehicleStorageProvider = vehicleStorageProvider;
  }

  /**
   * Both providers are resolved on every call. Unless they are scoped, each statistics object gets
   * its own new service and storage. A null result throws NullPointerException.
   */
  public VehicleStatistics createVehicleStatistics() {    return dagger.internal.Preconditions.checkNotNull(
      vehicleModule.createVehicleStatistics(vehicleServiceProvider.get(), vehicleStorageProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation hook for the generated component.
   */
  public static dagger.internal.Factory<VehicleStatistics> create(VehicleModule2 vehicleModule,
          Provider<ConsumptionRepository> vehicleServiceProvider,
          Provider<VehicleInfoRepository> vehicleStorageProvider) {
    return new VehicleStatisticsFactory(vehicleModule, vehicleServiceProvider, vehicleStorageProvider);
  }
}
