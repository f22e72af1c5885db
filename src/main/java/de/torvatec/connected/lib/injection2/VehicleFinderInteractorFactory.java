/*
 * Produces a VehicleFinderScreen for Dagger by resolving ten dependency providers and handing them
 * to the static VehicleFinderModule.provideVehicleFinderInteractor, which builds a
 * VehicleFinderPresenter. No module instance is held because that factory method is static. Every
 * get() resolves all ten providers again and calls the module again, so each call yields a new
 * presenter. A null result is rejected with a NullPointerException. The constructor checks for
 * null providers only when assertions are enabled.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.location.LocationAvailability;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileProvider;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.finder.VehicleFinder;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderScreen;
import javax.inject.Provider;

public final class VehicleFinderInteractorFactory implements Factory<VehicleFinderScreen> {
  private final Provider<EventBus<Object>> eventBus;

  private final Provider<VehicleRepository> vehicleListService;

  private final Provider<VehicleStatusService> vehicleLocator;

  private final Provider<VehicleFinder> vehicleFinderProvider;

  private final Provider<LocationSource2> userLocationProvider;

  /**
   * Whatever this provider returns on each get() is passed straight into the presenter. Whether
   * two presenters share one CompositeDisposable therefore depends on how this provider is bound,
   * not on this factory.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable;

  private final Provider<DateTimeFormatter> dateTimeFormatter;

  private final Provider<LocationAvailability> locationAvailability;

  private final Provider<CarCloudHelper> carCloudSettings;

  private final Provider<FirstMileProvider> firstMileProvider;

  public VehicleFinderInteractorFactory(
      Provider<EventBus<Object>> eventBus,
      Provider<VehicleRepository> vehicleListService,
      Provider<VehicleStatusService> vehicleLocator,
      Provider<VehicleFinder> vehicleFinderProvider,
      Provider<LocationSource2> userLocationProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      Provider<DateTimeFormatter> dateTimeFormatter,
      Provider<LocationAvailability> locationAvailability,
      Provider<CarCloudHelper> carCloudSettings,
      Provider<FirstMileProvider> firstMileProvider) {
    // These null checks are assertion-only. With assertions disabled, a null provider is stored
    // and fails with a NullPointerException once get() dereferences it.
    assert eventBus != null;
    this.eventBus = eventBus;
    assert vehicleListService != null;
    this.vehicleListService = vehicleListService;
    assert vehicleLocator != null;
    this.vehicleLocator = vehicleLocator;
    assert vehicleFinderProvider != null;
    this.vehicleFinderProvider = vehicleFinderProvider;
    assert userLocationProvider != null;
    this.userLocationProvider = userLocationProvider;
    assert compositeDisposable != null;
    this.compositeDisposable = compositeDisposable;
    assert dateTimeFormatter != null;
    this.dateTimeFormatter = dateTimeFormatter;
    assert locationAvailability != null;
    this.locationAvailability = locationAvailability;
    assert carCloudSettings != null;
    this.carCloudSettings = carCloudSettings;
    assert firstMileProvider != null;
    this.firstMileProvider = firstMileProvider;
  }

  @Override
  public VehicleFinderScreen get() {
    // Arguments are evaluated left to right, so the providers are resolved in declaration order.
    // The module receives them by position and under other names (compositeDisposable arrives as
    // scheduler, dateTimeFormatter as configService, locationAvailability as permissionChecker,
    // firstMileProvider as carCloudService), so the order here must match the module's signature.
    return Preconditions.checkNotNull(VehicleFinderModule.provideVehicleFinderInteractor(eventBus.get(), vehicleListService.get(), vehicleLocator.get(), vehicleFinderProvider.get(), userLocationProvider.get(), compositeDisposable.get(), dateTimeFormatter.get(), locationAvailability.get(), carCloudSettings.get(), firstMileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that only calls the constructor and exposes the result as the Factory
   * interface.
   */
  public static Factory<VehicleFinderScreen> create(
      Provider<EventBus<Object>> eventBus,
      Provider<VehicleRepository> vehicleListService,
      Provider<VehicleStatusService> vehicleLocator,
      Provider<VehicleFinder> vehicleFinderProvider,
      Provider<LocationSource2> userLocationProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable,
      Provider<DateTimeFormatter> dateTimeFormatter,
      Provider<LocationAvailability> locationAvailability,
      Provider<CarCloudHelper> carCloudSettings,
      Provider<FirstMileProvider> firstMileProvider) {
    return new VehicleFinderInteractorFactory(eventBus, vehicleListService, vehicleLocator, vehicleFinderProvider, userLocationProvider, compositeDisposable, dateTimeFormatter, locationAvailability, carCloudSettings, firstMileProvider);
  }
}
