/*
 * Supplies a GearStatusProvider by combining a VehicleRepository and a GearEntryMapper through
 * GearWatchModule.createGearStatusProvider, with a null check on the result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.gear_watch.vehicle.GearEntryMapper;
import de.torvatec.connected.lib.gear_watch.vehicle.GearStatusProvider;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class DoorUnlockProviderFactory implements Factory<GearStatusProvider> {
  private final GearWatchModule module;
  /**
   * This provider yields the VehicleRepository that is passed as the first argument to
   * createGearStatusProvider.
   */
  private final Provider<VehicleRepository> vehicleProvider;
  /**
   * GearWatchModule.createDoorUnlockSupport builds such a mapper from a boolean resource flag.
   */
  private final Provider<GearEntryMapper> gearEntryMapperProvider;

  public DoorUnlockProviderFactory(GearWatchModule module,
      Provider<VehicleRepository> vehicleProvider,
      Provider<GearEntryMapper> gearEntryMapperProvider) {
    assert module != null;
    this.module = module;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert gearEntryMapperProvider != null;
    this.gearEntryMapperProvider = gearEntryMapperProvider;
  }

  /**
   * Each get() asks both providers again; GearWatchModule's own method constructs a new
   * VehicleGearStatusProvider per call.
   */
  @Override
  public GearStatusProvider get() {  
    return Preconditions.checkNotNull(
        module.createGearStatusProvider(vehicleProvider.get(), gearEntryMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GearStatusProvider> create(
      GearWatchModule module,
      Provider<VehicleRepository> vehicleProvider,
      Provider<GearEntryMapper> gearEntryMapperProvider) {  
    return new DoorUnlockProviderFactory(module, vehicleProvider, gearEntryMapperProvider);
  }
}
