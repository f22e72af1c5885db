/*
 * Builds a CarCloudHelper for each request by passing a VehicleRepository and a FeatureFlags from
 * their providers to a CarCloudModule instance, which returns a CarCloudActivationChecker. The
 * module object is fixed at construction, while both inputs are fetched again on every get().
 * Nothing is cached.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class CarCloudHelperFactory implements Factory<CarCloudHelper> {
  private final CarCloudModule carCloudModule;

  private final Provider<VehicleRepository> vehicleListProvider;

  /**
   * Yields the FeatureFlags passed as the module's second argument, which the module rejects if
   * null before constructing anything.
   */
  private final Provider<FeatureFlags> benderStorageProvider;

  public CarCloudHelperFactory(CarCloudModule carCloudModule, Provider<VehicleRepository> vehicleListProvider, Provider<FeatureFlags> benderStorageProvider) {
    assert carCloudModule != null;
    this.carCloudModule = carCloudModule;
    assert vehicleListProvider != null;
    this.vehicleListProvider = vehicleListProvider;
    assert benderStorageProvider != null;
    this.benderStorageProvider = benderStorageProvider;
  }

  @Override
  public CarCloudHelper get() {
    return createCarCloudHelper();
  }

  public CarCloudHelper createCarCloudHelper() {
    // Evaluation order is vehicle repository first, then feature flags, matching the module
    // signature.
    return Preconditions.checkNotNull(carCloudModule.createCarCloudHelper(vehicleListProvider.get(), benderStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarCloudHelper> create(CarCloudModule carCloudModule, Provider<VehicleRepository> vehicleListProvider, Provider<FeatureFlags> benderStorageProvider) {  
    return new CarCloudHelperFactory(carCloudModule, vehicleListProvider, benderStorageProvider);
  }

}
