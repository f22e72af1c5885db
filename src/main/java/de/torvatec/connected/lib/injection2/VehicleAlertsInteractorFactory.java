/*
 * Builds a VehicleAlertsViewModel for Dagger from one VehicleAlertsModule instance and nine
 * dependency providers. The constructor only stores the module and the nine Provider handles, and
 * nothing is resolved until get() is called. Each get() pulls a value from every provider, passes
 * them in a fixed order to the module's provideVehicleAlertsInteractor, and rejects a null result.
 * Whether instances are reused is therefore decided by the providers' own bindings and by the
 * module, not here. The static create method does the same work as the constructor.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.appointments.search.AppointmentSearchPresenter;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallService;
import de.torvatec.connected.lib.vehicle_alerts.presentation.VehicleAlertsViewModel;
import javax.inject.Provider;

public final class VehicleAlertsInteractorFactory implements Factory<VehicleAlertsViewModel> {
  /**
   * Held as a concrete instance rather than a Provider because provideVehicleAlertsInteractor is
   * called on it as an instance method.
   */
  private final VehicleAlertsModule module;

  private final Provider<RecallService> recallService;

  private final Provider<VehicleRepository> vehicleListService;

  private final Provider<VehicleImageProvider> vehicleImageService;

  private final Provider<AppointmentSearchPresenter> dealerSearchInteractor;

  private final Provider<LocationSource2> userLocationProvider;

  private final Provider<DealerGateway> dealerGateway;

  private final Provider<ToggleRepository> featureToggleManager;

  private final Provider<Resources> resources;

  private final Provider<Analytics> analyticsSender;

  public VehicleAlertsInteractorFactory(
      VehicleAlertsModule module,
      Provider<RecallService> recallService,
      Provider<VehicleRepository> vehicleListService,
      Provider<VehicleImageProvider> vehicleImageService,
      Provider<AppointmentSearchPresenter> dealerSearchInteractor,
      Provider<LocationSource2> userLocationProvider,
      Provider<DealerGateway> dealerGateway,
      Provider<ToggleRepository> featureToggleManager,
      Provider<Resources> resources,
      Provider<Analytics> analyticsSender) {
    // These asserts only fire when the JVM runs with assertions enabled. Otherwise a null argument
    // is stored and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert recallService != null;
    this.recallService = recallService;
    assert vehicleListService != null;
    this.vehicleListService = vehicleListService;
    assert vehicleImageService != null;
    this.vehicleImageService = vehicleImageService;
    assert dealerSearchInteractor != null;
    this.dealerSearchInteractor = dealerSearchInteractor;
    assert userLocationProvider != null;
    this.userLocationProvider = userLocationProvider;
    assert dealerGateway != null;
    this.dealerGateway = dealerGateway;
    assert featureToggleManager != null;
    this.featureToggleManager = featureToggleManager;
    assert resources != null;
    this.resources = resources;
    assert analyticsSender != null;
    this.analyticsSender = analyticsSender;
  }

  @Override
  public VehicleAlertsViewModel get() {
    // Java evaluates the provider calls left to right, so all nine dependencies are resolved in
    // parameter order before the module runs. A null returned by the module becomes a
    // NullPointerException with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideVehicleAlertsInteractor(recallService.get(), vehicleListService.get(), vehicleImageService.get(), dealerSearchInteractor.get(), userLocationProvider.get(), dealerGateway.get(), featureToggleManager.get(), resources.get(), analyticsSender.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory equivalent to the constructor, returned as the Factory interface rather than
   * this concrete class.
   */
  public static Factory<VehicleAlertsViewModel> create(
      VehicleAlertsModule module,
      Provider<RecallService> recallService,
      Provider<VehicleRepository> vehicleListService,
      Provider<VehicleImageProvider> vehicleImageService,
      Provider<AppointmentSearchPresenter> dealerSearchInteractor,
      Provider<LocationSource2> userLocationProvider,
      Provider<DealerGateway> dealerGateway,
      Provider<ToggleRepository> featureToggleManager,
      Provider<Resources> resources,
      Provider<Analytics> analyticsSender) {
    return new VehicleAlertsInteractorFactory(module, recallService, vehicleListService, vehicleImageService, dealerSearchInteractor, userLocationProvider, dealerGateway, featureToggleManager, resources, analyticsSender);
  }
}
