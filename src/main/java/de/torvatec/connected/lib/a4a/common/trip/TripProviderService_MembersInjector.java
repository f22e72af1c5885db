/*
 * Sets the seven injected fields of TripProviderService from Dagger providers. The constructor, or
 * create, stores one provider per dependency. injectMembers then calls get() on each provider and
 * writes the result into the matching package-private field, while each static inject method sets
 * a single field from the provider it is given. Because get() is called at injection time, whether
 * an instance is shared or newly made depends on the provider's binding.
 */
package de.torvatec.connected.lib.a4a.common.trip;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.journey_management.factory.TripFactory;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.points_of_interest.service.PoiService;

import javax.inject.Provider;

public final class TripProviderService_MembersInjector
        implements MembersInjector<TripProviderService> {
  /**
   * Providers are held rather than their values, so nothing is resolved until injectMembers or a
   * static inject method runs.
   */
  private final Provider<JourneyRepository> journeyRepositoryProvider;

  private final Provider<DateProvider> dateFactoryProvider;

  private final Provider<PoiService> pointsOfInterestSearchServiceProvider;

  private final Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TripFactory> tripFactoryProvider;

  private final Provider<INavigationHelper> navigationHelperProvider;

  public TripProviderService_MembersInjector(
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<DateProvider> dateFactoryProvider,
      Provider<PoiService> pointsOfInterestSearchServiceProvider,
      Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TripFactory> tripFactoryProvider,
      Provider<INavigationHelper> navigationHelperProvider) {
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    this.dateFactoryProvider = dateFactoryProvider;
    this.pointsOfInterestSearchServiceProvider = pointsOfInterestSearchServiceProvider;
    this.vehicleUserLocationProvider = vehicleUserLocationProvider;
    this.schedulerProvider = schedulerProvider;
    this.tripFactoryProvider = tripFactoryProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  /**
   * Static factory equivalent to the constructor, passing the providers through in the same order.
   */
  public static MembersInjector<TripProviderService> create(
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<DateProvider> dateFactoryProvider,
      Provider<PoiService> pointsOfInterestSearchServiceProvider,
      Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TripFactory> tripFactoryProvider,
      Provider<INavigationHelper> navigationHelperProvider) {
    return new TripProviderService_MembersInjector(
        journeyRepositoryProvider,
        dateFactoryProvider,
        pointsOfInterestSearchServiceProvider,
        vehicleUserLocationProvider,
        schedulerProvider,
        tripFactoryProvider,
        navigationHelperProvider);
  }

  @Override
  public void injectMembers(TripProviderService instance) {
    // Fails fast on a null target, before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows the field order, so a provider that throws leaves every later field
    // unset.
    instance.journeyRepository = journeyRepositoryProvider.get();
    instance.dateFactory = dateFactoryProvider.get();
    instance.pointsOfInterestSearchService = pointsOfInterestSearchServiceProvider.get();
    instance.vehicleUserLocationProvider = vehicleUserLocationProvider.get();
    instance.schedulerProvider = schedulerProvider.get();
    instance.tripFactory = tripFactoryProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Sets only journeyRepository and does no null check, like the other static methods. For a null
   * instance, get() still runs before the assignment throws.
   */
  public static void injectJourneyRepository(
      TripProviderService instance, Provider<JourneyRepository> journeyRepositoryProvider) {
    instance.journeyRepository = journeyRepositoryProvider.get();
  }

  public static void injectDateFactory(
      TripProviderService instance, Provider<DateProvider> dateFactoryProvider) {
    instance.dateFactory = dateFactoryProvider.get();
  }

  public static void injectPointsOfInterestSearchService(
      TripProviderService instance, Provider<PoiService> pointsOfInterestSearchServiceProvider) {
    instance.pointsOfInterestSearchService = pointsOfInterestSearchServiceProvider.get();
  }

  public static void injectVehicleUserLocationProvider(
      TripProviderService instance,
      Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider) {
    instance.vehicleUserLocationProvider = vehicleUserLocationProvider.get();
  }

  public static void injectSchedulerProvider(
      TripProviderService instance, Provider<SchedulerProvider> schedulerProvider) {
    instance.schedulerProvider = schedulerProvider.get();
  }

  public static void injectTripFactory(
      TripProviderService instance, Provider<TripFactory> tripFactoryProvider) {
    instance.tripFactory = tripFactoryProvider.get();
  }

  public static void injectNavigationHelper(
      TripProviderService instance, Provider<INavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
