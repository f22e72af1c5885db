/*
 * Supplies a VehicleInfoRepository by delegating to VehicleModule2.createVehicleStorage, which
 * returns a new database-backed store on every get().
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.vehicle.consumption.db.VehicleInfoRepository;

public final class VehicleStorageFactory implements dagger.internal.Factory<VehicleInfoRepository> {
  private final VehicleModule2 vehicleModule;

  @Override
  public VehicleInfoRepository get() {
    return createVehicleStorage();
  }

  /**
   * The assert checks only when assertions are enabled. Otherwise a null module is stored and
   * fails at the first get().
   */
  public VehicleStorageFactory(VehicleModule2 vehicleModule) {  assert vehicleModule != null;
    this.vehicleModule = vehicleModule;
  }

  public VehicleInfoRepository createVehicleStorage() {    return dagger.internal.Preconditions.checkNotNull(
      vehicleModule.createVehicleStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<VehicleInfoRepository> create(VehicleModule2 vehicleModule) {
    return new VehicleStorageFactory(vehicleModule);
  }
}
