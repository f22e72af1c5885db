/*
 * Builds a HeadUnitTypeStore from the feature flags and the vehicle repository through
 * BenderProviders.createHeadUnitTypeStore, which returns a new HeadUnitTypeStoreImpl on each
 * provide() or get().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.debug.HeadUnitTypeStore;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class BenderStateProvider implements Factory {
    private final Provider<FeatureFlags> benderProvider;
  private final Provider<VehicleRepository> vehicleProvider;

  public BenderStateProvider(
      Provider<FeatureFlags> benderProvider, 
      Provider<VehicleRepository> vehicleProvider) {
    assert benderProvider != null;
    this.benderProvider = benderProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
  }

  public HeadUnitTypeStore provide() {
    // Both providers are read on every call, and a null result fails at
    // Preconditions.checkNotNull.
    return Preconditions.checkNotNull(BenderProviders.createHeadUnitTypeStore(benderProvider.get(), vehicleProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The returned Factory<HeadUnitTypeStore> wraps this class. Its get() forwards to provide().
   */
  public static Factory<HeadUnitTypeStore> create(
      Provider<FeatureFlags> benderProvider, 
      Provider<VehicleRepository> vehicleProvider) {
    return new BenderStateProvider(benderProvider, vehicleProvider);
  }
}
