package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the trip creation service from four injected sources, read again on each b call.
 */
public final class TripCreationServiceFactory implements Factory<ITripCreationService> {
  /**
   * Despite its name, this field holds a Geocoder2.
   */
  private final Provider<Geocoder2> tripConfigProvider;
  
  private final Provider<JourneyManager> journeyManagementAProvider;
  
  private final Provider<JourneyFactory> journeyManagementBProvider;
  
  /**
   * Despite its name, this field holds a SchedulerProvider.
   */
  private final Provider<SchedulerProvider> storageProvider;
  
  public TripCreationServiceFactory(Provider<Geocoder2> tripConfigProvider, Provider<JourneyManager> journeyManagementAProvider, Provider<JourneyFactory> journeyManagementBProvider, Provider<SchedulerProvider> storageProvider) {
    // These asserts only guard against null when assertions are enabled.
    assert tripConfigProvider != null;
    this.tripConfigProvider = tripConfigProvider;
    assert journeyManagementAProvider != null;
    this.journeyManagementAProvider = journeyManagementAProvider;
    assert journeyManagementBProvider != null;
    this.journeyManagementBProvider = journeyManagementBProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }
  
  @Override
  public ITripCreationService get() {
    return provideTripCreationService();
  }
  
  public ITripCreationService provideTripCreationService() {
    // The order must stay geocoder, journey manager, journey factory, scheduler provider. That is
    // the parameter order of createTripCreationService.
    return Preconditions.checkNotNull(ServiceModule2.createTripCreationService(tripConfigProvider.get(), journeyManagementAProvider.get(), journeyManagementBProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<ITripCreationService> create(Provider<Geocoder2> tripConfigProvider, Provider<JourneyManager> journeyManagementAProvider, Provider<JourneyFactory> journeyManagementBProvider, Provider<SchedulerProvider> storageProvider) {
    return new TripCreationServiceFactory(tripConfigProvider, journeyManagementAProvider, journeyManagementBProvider, storageProvider);
  }
}
