/*
 * Builds the vehicle mapping view model with a boolean fixed when the module is constructed. The
 * flag is placed first, ahead of the twelve collaborators received from VehicleMapperFactory. As a
 * result, every VehicleMappingViewModelImpl2 made by one module instance gets the same value.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.countryselection.OnboardingProvider;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingViewModel2;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingViewModelImpl2;
import de.torvatec.connected.lib.vehicle_mapping.model.ErrorMessageMapper;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;
import de.torvatec.connected.lib.vehicle_mapping.store.VehicleProfileStore;

public class VehicleMappingModule2 {
  /**
   * Set only in the constructor and read in provideVehicleMapper; for example, new
   * VehicleMappingModule2(true) makes every view model it builds receive true as its first
   * argument.
   */
  private boolean enabled;

  /**
   * The values are forwarded positionally after enabled.
   */
  public VehicleMappingViewModel2 provideVehicleMapper(
      OnboardingProvider onboardingProvider,
      VehicleProfileStore vehicleProfileStore,
      VehicleMappingService vehicleMappingService,
      VehicleImageProvider vehicleImageProvider,
      TokenRefresher tokenRefresher,
      SchedulerProvider schedulerProvider,
      ErrorMessageMapper errorMessageMapper,
      Resources resources,
      Analytics analyticsSender,
      rx.subscriptions.CompositeSubscription compositeSubscription,
      io.reactivex.disposables.CompositeDisposable compositeDisposable,
      ToggleRepository toggleRepository) {
    // Returns a new VehicleMappingViewModelImpl2 per call, exposed as VehicleMappingViewModel2;
    // the module holds no state other than enabled.
    return new VehicleMappingViewModelImpl2(enabled, onboardingProvider, vehicleProfileStore, vehicleMappingService, vehicleImageProvider,
        tokenRefresher, schedulerProvider, errorMessageMapper, resources, analyticsSender, compositeSubscription, compositeDisposable, toggleRepository);
  }

  public VehicleMappingModule2(boolean enabled) {
    super();
    this.enabled = enabled;
  }
}
