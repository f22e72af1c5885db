/*
 * Builds a VehicleListPresenter for Dagger through an instance of VehicleListModule, resolving
 * four providers on each get(). A null result is rejected with a NullPointerException. Because the
 * module's method constructs a new VehicleListViewModel each time, every get() returns a fresh
 * presenter.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle_list.view_models.VehicleListPresenter;
import javax.inject.Provider;

public final class VehicleListInteractorFactory implements Factory<VehicleListPresenter> {
  /**
   * Held as an instance, not a Provider, because provideVehicleListInteractor is not static.
   */
  private final VehicleListModule module;

  private final Provider<VehicleRepository> vehicleListService;

  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable;

  private final Provider<Analytics> analyticsSender;

  /**
   * Supplies the Boolean that is forwarded to the view model. It is passed boxed and is not
   * checked for null here.
   */
  private final Provider<Boolean> booleanFlag;

  public VehicleListInteractorFactory(
      VehicleListModule module,
      Provider<VehicleRepository> vehicleListService,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      Provider<Analytics> analyticsSender,
      Provider<Boolean> booleanFlag) {
    assert module != null;
    this.module = module;
    assert vehicleListService != null;
    this.vehicleListService = vehicleListService;
    assert compositeDisposable != null;
    this.compositeDisposable = compositeDisposable;
    assert analyticsSender != null;
    this.analyticsSender = analyticsSender;
    assert booleanFlag != null;
    this.booleanFlag = booleanFlag;
  }

  @Override
  public VehicleListPresenter get() {
    // The providers resolve left to right, in the module's parameter order. Only the returned
    // presenter is null-checked, not the individual values.
    return Preconditions.checkNotNull(module.provideVehicleListInteractor(vehicleListService.get(), compositeDisposable.get(), analyticsSender.get(), booleanFlag.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleListPresenter> create(
      VehicleListModule module,
      Provider<VehicleRepository> vehicleListService,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      Provider<Analytics> analyticsSender,
      Provider<Boolean> booleanFlag) {
    return new VehicleListInteractorFactory(module, vehicleListService, compositeDisposable, analyticsSender, booleanFlag);
  }
}
