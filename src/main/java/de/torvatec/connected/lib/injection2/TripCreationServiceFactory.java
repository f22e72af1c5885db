package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;

import c.a.b_2;
import c.a.e_2;

import javax.a.a_2;

/**
 * Builds the trip creation service from four injected sources, read again on each b call.
 */
public final class TripCreationServiceFactory implements b_2<ITripCreationService> {
  /**
   * Despite its name, this field holds a Geocoder2.
   */
  private final a_2<Geocoder2> tripConfigProvider;
  
  private final a_2<JourneyManager> journeyManagementAProvider;
  
  private final a_2<JourneyFactory> journeyManagementBProvider;
  
  /**
   * Despite its name, this field holds a SchedulerProvider.
   */
  private final a_2<SchedulerProvider> storageProvider;
  
  public TripCreationServiceFactory(a_2<Geocoder2> tripConfigProvider, a_2<JourneyManager> journeyManagementAProvider, a_2<JourneyFactory> journeyManagementBProvider, a_2<SchedulerProvider> storageProvider) {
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
  public ITripCreationService b() {
    return provideTripCreationService();
  }
  
  public ITripCreationService provideTripCreationService() {
    // The order must stay geocoder, journey manager, journey factory, scheduler provider. That is
    // the parameter order of createTripCreationService.
    return e_2.a(ServiceModule2.createTripCreationService(tripConfigProvider.b(), journeyManagementAProvider.b(), journeyManagementBProvider.b(), storageProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static b_2<ITripCreationService> create(a_2<Geocoder2> tripConfigProvider, a_2<JourneyManager> journeyManagementAProvider, a_2<JourneyFactory> journeyManagementBProvider, a_2<SchedulerProvider> storageProvider) {
    return new TripCreationServiceFactory(tripConfigProvider, journeyManagementAProvider, journeyManagementBProvider, storageProvider);
  }
}
