/*
 * Supplies an ITripCreationService built from a geocoder, a JourneyManager, a JourneyFactory and a
 * SchedulerProvider. On each get() the four providers are queried in field order and their values
 * are passed to ServiceModule2.createTripCreationService. A null result raises a
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripCreationServiceFactory implements Factory<ITripCreationService> {
  private final Provider<Geocoder2> geocoder2Provider;
  
  /**
   * This is the second argument to the module method, and the field below carries the
   * JourneyFactory as the third; because the two types differ, swapping them will not compile.
   */
  private final Provider<JourneyManager> journeyManagementAProvider;
  
  private final Provider<JourneyFactory> journeyManagementBProvider;
  
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  
  public TripCreationServiceFactory(Provider<Geocoder2> geocoder2Provider, Provider<JourneyManager> journeyManagementAProvider, Provider<JourneyFactory> journeyManagementBProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails on
    // the first get().
    assert geocoder2Provider != null;
    this.geocoder2Provider = geocoder2Provider;
    assert journeyManagementAProvider != null;
    this.journeyManagementAProvider = journeyManagementAProvider;
    assert journeyManagementBProvider != null;
    this.journeyManagementBProvider = journeyManagementBProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }
  
  @Override
  public ITripCreationService get() {
    return provideTripCreationService();
  }
  
  public ITripCreationService provideTripCreationService() {
    // Nothing is cached: each call asks all four providers again and runs the module method again.
    return Preconditions.checkNotNull(ServiceModule2.createTripCreationService(geocoder2Provider.get(), journeyManagementAProvider.get(), journeyManagementBProvider.get(), schedulerProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static wiring entry point; it stores the providers without calling them.
   */
  public static Factory<ITripCreationService> create(Provider<Geocoder2> geocoder2Provider, Provider<JourneyManager> journeyManagementAProvider, Provider<JourneyFactory> journeyManagementBProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new TripCreationServiceFactory(geocoder2Provider, journeyManagementAProvider, journeyManagementBProvider, schedulerProviderProvider);
  }
}
