/*
 * The concrete object returned is a DebugVehicleRoutes from BenderProviders.createDebugRoutes,
 * checked for null before it is handed out.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.debug.DebugVehicleSource;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

/**
 * Factory that builds a new DebugVehicleSource on each get() from the current FeatureFlags and
 * VehicleRepository.
 */
public final class BenderDebugRoutesProvider implements Factory {
    private final Provider<FeatureFlags> benderProvider;
  private final Provider<VehicleRepository> vehicleProvider;

  public BenderDebugRoutesProvider(
      Provider<FeatureFlags> benderProvider, 
      Provider<VehicleRepository> vehicleProvider) {
    assert benderProvider != null;
    this.benderProvider = benderProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
  }

  public DebugVehicleSource provide() {
    // The FeatureFlags argument comes first and the VehicleRepository second, matching the
    // createDebugRoutes signature. A null result throws NullPointerException.
    return Preconditions.checkNotNull(BenderProviders.createDebugRoutes(benderProvider.get(), vehicleProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Untyped entry point through the raw Factory; it returns the same object provide() would.
    return provide();
  }

  public static Factory<DebugVehicleSource> create(
      Provider<FeatureFlags> benderProvider, 
      Provider<VehicleRepository> vehicleProvider) {
    return new BenderDebugRoutesProvider(benderProvider, vehicleProvider);
  }
}
