/*
 * Supplies VehicleStatistics on each get() by resolving a consumption repository and a vehicle
 * info repository. Both go to VehicleModule2.createVehicleStatistics, which combines them in a new
 * VehicleStatisticsImpl.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.vehicle.format.VehicleStatistics;
import de.torvatec.connected.lib.vehicle.consumption.api.ConsumptionRepository;
import de.torvatec.connected.lib.vehicle.consumption.db.VehicleInfoRepository;
import javax.inject.Provider;

public final class VehicleStatisticsFactory implements dagger.internal.Factory<VehicleStatistics> {
  private final VehicleModule2 vehicleModule;

  /**
   * Resolved first on every call and passed as the module's first argument.
   */
  private final Provider<ConsumptionRepository> consumptionRepositoryProvider;

  private final Provider<VehicleInfoRepository> vehicleInfoRepositoryProvider;

  @Override
  public VehicleStatistics get() {
    return createVehicleStatistics();
  }

  public VehicleStatisticsFactory(VehicleModule2 vehicleModule, Provider<ConsumptionRepository> consumptionRepositoryProvider,
          Provider<VehicleInfoRepository> vehicleInfoRepositoryProvider) {
    // Asserts check only when assertions are enabled. With them off, null arguments are stored and
    // fail at the first get().
    assert vehicleModule != null;
    this.vehicleModule = vehicleModule;
    assert consumptionRepositoryProvider != null;
    this.consumptionRepositoryProvider = consumptionRepositoryProvider;
    assert vehicleInfoRepositoryProvider != null;
    this.vehicleInfoRepositoryProvider = vehicleInfoRepositoryProvider;
  }

  /**
   * Both providers are resolved on each call, so repeated get() calls repeat their work unless the
   * providers cache. The module rejects null inputs, and checkNotNull rejects a null result.
   */
  public VehicleStatistics createVehicleStatistics() {    return dagger.internal.Preconditions.checkNotNull(
      vehicleModule.createVehicleStatistics(consumptionRepositoryProvider.get(), vehicleInfoRepositoryProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<VehicleStatistics> create(VehicleModule2 vehicleModule,
          Provider<ConsumptionRepository> consumptionRepositoryProvider,
          Provider<VehicleInfoRepository> vehicleInfoRepositoryProvider) {
    return new VehicleStatisticsFactory(vehicleModule, consumptionRepositoryProvider, vehicleInfoRepositoryProvider);
  }
}
