/*
 * Produces a VehicleFinderView for Dagger by resolving five providers on each get() and passing
 * them to the static VehicleFinderModule.provideVehicleFinderService. That method returns a new
 * VehicleFinderViewModel every time. Nothing is cached, and a null result from the module is
 * rejected with a NullPointerException carrying the @Provides message.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderView;
import javax.inject.Provider;

public final class VehicleFinderServiceFactory implements Factory<VehicleFinderView> {
  private final Provider<VehicleRepository> vehicleListService;

  private final Provider<VehicleStatusService> vehicleLocator;

  private final Provider<LocationSource2> userLocationProvider;

  /**
   * Resolved as a SessionController and received by the module under the parameter name
   * preferences.
   */
  private final Provider<SessionController> sessionController;

  private final Provider<DateTimeFormatter> dateTimeFormatter;

  public VehicleFinderServiceFactory(
      Provider<VehicleRepository> vehicleListService,
      Provider<VehicleStatusService> vehicleLocator,
      Provider<LocationSource2> userLocationProvider,
      Provider<SessionController> sessionController,
      Provider<DateTimeFormatter> dateTimeFormatter) {
    // These checks only run with assertions enabled; otherwise a null provider fails later, at
    // get().
    assert vehicleListService != null;
    this.vehicleListService = vehicleListService;
    assert vehicleLocator != null;
    this.vehicleLocator = vehicleLocator;
    assert userLocationProvider != null;
    this.userLocationProvider = userLocationProvider;
    assert sessionController != null;
    this.sessionController = sessionController;
    assert dateTimeFormatter != null;
    this.dateTimeFormatter = dateTimeFormatter;
  }

  @Override
  public VehicleFinderView get() {
    // Values are pulled in the module's parameter order. The module then reorders them when it
    // constructs the view model, so this call and that constructor call have to be kept in step
    // separately.
    return Preconditions.checkNotNull(VehicleFinderModule.provideVehicleFinderService(vehicleListService.get(), vehicleLocator.get(), userLocationProvider.get(), sessionController.get(), dateTimeFormatter.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleFinderView> create(
      Provider<VehicleRepository> vehicleListService,
      Provider<VehicleStatusService> vehicleLocator,
      Provider<LocationSource2> userLocationProvider,
      Provider<SessionController> sessionController,
      Provider<DateTimeFormatter> dateTimeFormatter) {
    // Static entry point equivalent to calling the constructor.
    return new VehicleFinderServiceFactory(vehicleListService, vehicleLocator, userLocationProvider, sessionController, dateTimeFormatter);
  }
}
