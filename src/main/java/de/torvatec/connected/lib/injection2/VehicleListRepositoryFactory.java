/*
 * Supplies a VehicleCardPresenter for Dagger by calling the instance method
 * VehicleListModule.provideVehicleListRepository with a ToggleRepository and a
 * VehicleImageProvider resolved on each get(). Since the module creates a new VehicleItemViewModel
 * per call, nothing is reused between get() calls. A null result raises a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle_list.view_models.VehicleCardPresenter;
import javax.inject.Provider;

public final class VehicleListRepositoryFactory implements Factory<VehicleCardPresenter> {
  private final VehicleListModule module;

  private final Provider<ToggleRepository> featureToggleManager;

  private final Provider<VehicleImageProvider> vehicleImageService;

  public VehicleListRepositoryFactory(
      VehicleListModule module,
      Provider<ToggleRepository> featureToggleManager,
      Provider<VehicleImageProvider> vehicleImageService) {
    // These checks are assertion-only: without assertions enabled, a null module or provider is
    // stored and only fails when get() runs.
    assert module != null;
    this.module = module;
    assert featureToggleManager != null;
    this.featureToggleManager = featureToggleManager;
    assert vehicleImageService != null;
    this.vehicleImageService = vehicleImageService;
  }

  @Override
  public VehicleCardPresenter get() {
    // The two providers are resolved in order before the module call, and the returned presenter
    // is the only value that is null-checked.
    return Preconditions.checkNotNull(module.provideVehicleListRepository(featureToggleManager.get(), vehicleImageService.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleCardPresenter> create(
      VehicleListModule module,
      Provider<ToggleRepository> featureToggleManager,
      Provider<VehicleImageProvider> vehicleImageService) {
    return new VehicleListRepositoryFactory(module, featureToggleManager, vehicleImageService);
  }
}
