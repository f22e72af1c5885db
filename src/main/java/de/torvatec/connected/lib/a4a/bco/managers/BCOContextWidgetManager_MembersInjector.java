/*
 * Sets the eleven dependency fields of a BCOContextWidgetManager by pulling one object from each
 * of eleven javax.inject Providers, implementing Dagger's MembersInjector for that class. The
 * Providers are captured once, through create or the constructor, and kept for the injector's
 * lifetime. Every injectMembers call then asks each Provider for a value anew and writes it
 * straight into the target's package-visible fields. The static inject methods do the same for one
 * field at a time, taking the Provider as an argument, so they need no injector instance.
 */
package de.torvatec.connected.lib.a4a.bco.managers;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IWidgetManagerCollection;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_fuel_warning.IBCOInsufficientFuelWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants.IBCOParticipantsWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic.IBCOTrafficWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics.IBCOTripStatisticsWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_walking_hint.IBCOWalkingHintWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather.IBCOWeatherWidgetCoordinator;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;

import javax.inject.Provider;

/**
 * Holds no state besides the Providers, so one injector can serve any number of managers; whether
 * two managers end up sharing an object depends only on what each Provider returns on repeated
 * get() calls.
 */
public final class BCOContextWidgetManager_MembersInjector
    implements MembersInjector<BCOContextWidgetManager> {
  /**
   * Each field keeps the Provider itself rather than its value, so nothing is resolved until
   * injectMembers runs; the field order matches the constructor parameters and the assignments in
   * injectMembers.
   */
  private final Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider;

  private final Provider<IBCOBitmapHelper> bitmapHelperProvider;

  private final Provider<ICdsMetaService> cdsMetaServiceProvider;

  private final Provider<IBCOTrafficWidgetCoordinator> trafficWidgetCoordinatorProvider;

  private final Provider<IBCOWeatherWidgetCoordinator> weatherWidgetCoordinatorProvider;

  private final Provider<IBCOParticipantsWidgetCoordinator> participantsWidgetCoordinatorProvider;

  private final Provider<IBCOInsufficientFuelWidgetCoordinator>
      insufficientFuelWidgetCoordinatorProvider;

  private final Provider<IBCOWalkingHintWidgetCoordinator> walkingHintWidgetCoordinatorProvider;

  private final Provider<CarCloudHelper> carCloudHelperProvider;

  private final Provider<IBCOTripStatisticsWidgetCoordinator>
      tripStatisticsWidgetCoordinatorProvider;

  private final Provider<IWidgetManagerCollection> managerCollectionProvider;

  /**
   * Stores the Providers as given without checking them; a null Provider is only noticed when
   * injectMembers calls get() on it and throws NullPointerException.
   */
  public BCOContextWidgetManager_MembersInjector(
      Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider,
      Provider<IBCOBitmapHelper> bitmapHelperProvider,
      Provider<ICdsMetaService> cdsMetaServiceProvider,
      Provider<IBCOTrafficWidgetCoordinator> trafficWidgetCoordinatorProvider,
      Provider<IBCOWeatherWidgetCoordinator> weatherWidgetCoordinatorProvider,
      Provider<IBCOParticipantsWidgetCoordinator> participantsWidgetCoordinatorProvider,
      Provider<IBCOInsufficientFuelWidgetCoordinator> insufficientFuelWidgetCoordinatorProvider,
      Provider<IBCOWalkingHintWidgetCoordinator> walkingHintWidgetCoordinatorProvider,
      Provider<CarCloudHelper> carCloudHelperProvider,
      Provider<IBCOTripStatisticsWidgetCoordinator> tripStatisticsWidgetCoordinatorProvider,
      Provider<IWidgetManagerCollection> managerCollectionProvider) {
    this.vehicleUserLocationProvider = vehicleUserLocationProvider;
    this.bitmapHelperProvider = bitmapHelperProvider;
    this.cdsMetaServiceProvider = cdsMetaServiceProvider;
    this.trafficWidgetCoordinatorProvider = trafficWidgetCoordinatorProvider;
    this.weatherWidgetCoordinatorProvider = weatherWidgetCoordinatorProvider;
    this.participantsWidgetCoordinatorProvider = participantsWidgetCoordinatorProvider;
    this.insufficientFuelWidgetCoordinatorProvider = insufficientFuelWidgetCoordinatorProvider;
    this.walkingHintWidgetCoordinatorProvider = walkingHintWidgetCoordinatorProvider;
    this.carCloudHelperProvider = carCloudHelperProvider;
    this.tripStatisticsWidgetCoordinatorProvider = tripStatisticsWidgetCoordinatorProvider;
    this.managerCollectionProvider = managerCollectionProvider;
  }

  /**
   * Forwards straight to the constructor; because every parameter is a Provider of a different
   * type, passing the arguments in the wrong order fails to compile instead of wiring a field to
   * the wrong object.
   */
  public static MembersInjector<BCOContextWidgetManager> create(
      Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider,
      Provider<IBCOBitmapHelper> bitmapHelperProvider,
      Provider<ICdsMetaService> cdsMetaServiceProvider,
      Provider<IBCOTrafficWidgetCoordinator> trafficWidgetCoordinatorProvider,
      Provider<IBCOWeatherWidgetCoordinator> weatherWidgetCoordinatorProvider,
      Provider<IBCOParticipantsWidgetCoordinator> participantsWidgetCoordinatorProvider,
      Provider<IBCOInsufficientFuelWidgetCoordinator> insufficientFuelWidgetCoordinatorProvider,
      Provider<IBCOWalkingHintWidgetCoordinator> walkingHintWidgetCoordinatorProvider,
      Provider<CarCloudHelper> carCloudHelperProvider,
      Provider<IBCOTripStatisticsWidgetCoordinator> tripStatisticsWidgetCoordinatorProvider,
      Provider<IWidgetManagerCollection> managerCollectionProvider) {
    return new BCOContextWidgetManager_MembersInjector(
        vehicleUserLocationProvider,
        bitmapHelperProvider,
        cdsMetaServiceProvider,
        trafficWidgetCoordinatorProvider,
        weatherWidgetCoordinatorProvider,
        participantsWidgetCoordinatorProvider,
        insufficientFuelWidgetCoordinatorProvider,
        walkingHintWidgetCoordinatorProvider,
        carCloudHelperProvider,
        tripStatisticsWidgetCoordinatorProvider,
        managerCollectionProvider);
  }

  @Override
  public void injectMembers(BCOContextWidgetManager instance) {
    // Rejects a null target before any Provider is touched, so a bad call fails without triggering
    // a single get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment calls get() once for this injection. If a get() throws, the fields above it
    // keep their new values and the ones below keep whatever they held, so a failure can leave the
    // manager partly injected; for example, if cdsMetaServiceProvider.get() throws,
    // vehicleUserLocationProvider and bitmapHelper are set and the other nine are not.
    instance.vehicleUserLocationProvider = vehicleUserLocationProvider.get();
    instance.bitmapHelper = bitmapHelperProvider.get();
    instance.cdsMetaService = cdsMetaServiceProvider.get();
    instance.trafficWidgetCoordinator = trafficWidgetCoordinatorProvider.get();
    instance.weatherWidgetCoordinator = weatherWidgetCoordinatorProvider.get();
    instance.participantsWidgetCoordinator = participantsWidgetCoordinatorProvider.get();
    instance.insufficientFuelWidgetCoordinator = insufficientFuelWidgetCoordinatorProvider.get();
    instance.walkingHintWidgetCoordinator = walkingHintWidgetCoordinatorProvider.get();
    instance.carCloudHelper = carCloudHelperProvider.get();
    instance.tripStatisticsWidgetCoordinator = tripStatisticsWidgetCoordinatorProvider.get();
    instance.managerCollection = managerCollectionProvider.get();
  }

  /**
   * Sets only vehicleUserLocationProvider, the first step of injectMembers; it has no null check,
   * so with a null instance get() still runs first and the field write then throws
   * NullPointerException.
   */
  public static void injectVehicleUserLocationProvider(
      BCOContextWidgetManager instance,
      Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider) {
    instance.vehicleUserLocationProvider = vehicleUserLocationProvider.get();
  }

  /**
   * Same single-field pattern applied to bitmapHelper; these helpers are independent of each other
   * and can be called in any order.
   */
  public static void injectBitmapHelper(
      BCOContextWidgetManager instance, Provider<IBCOBitmapHelper> bitmapHelperProvider) {
    instance.bitmapHelper = bitmapHelperProvider.get();
  }

  public static void injectCdsMetaService(
      BCOContextWidgetManager instance, Provider<ICdsMetaService> cdsMetaServiceProvider) {
    instance.cdsMetaService = cdsMetaServiceProvider.get();
  }

  public static void injectTrafficWidgetCoordinator(
      BCOContextWidgetManager instance,
      Provider<IBCOTrafficWidgetCoordinator> trafficWidgetCoordinatorProvider) {
    instance.trafficWidgetCoordinator = trafficWidgetCoordinatorProvider.get();
  }

  public static void injectWeatherWidgetCoordinator(
      BCOContextWidgetManager instance,
      Provider<IBCOWeatherWidgetCoordinator> weatherWidgetCoordinatorProvider) {
    instance.weatherWidgetCoordinator = weatherWidgetCoordinatorProvider.get();
  }

  public static void injectParticipantsWidgetCoordinator(
      BCOContextWidgetManager instance,
      Provider<IBCOParticipantsWidgetCoordinator> participantsWidgetCoordinatorProvider) {
    instance.participantsWidgetCoordinator = participantsWidgetCoordinatorProvider.get();
  }

  public static void injectInsufficientFuelWidgetCoordinator(
      BCOContextWidgetManager instance,
      Provider<IBCOInsufficientFuelWidgetCoordinator> insufficientFuelWidgetCoordinatorProvider) {
    instance.insufficientFuelWidgetCoordinator = insufficientFuelWidgetCoordinatorProvider.get();
  }

  public static void injectWalkingHintWidgetCoordinator(
      BCOContextWidgetManager instance,
      Provider<IBCOWalkingHintWidgetCoordinator> walkingHintWidgetCoordinatorProvider) {
    instance.walkingHintWidgetCoordinator = walkingHintWidgetCoordinatorProvider.get();
  }

  public static void injectCarCloudHelper(
      BCOContextWidgetManager instance, Provider<CarCloudHelper> carCloudHelperProvider) {
    instance.carCloudHelper = carCloudHelperProvider.get();
  }

  public static void injectTripStatisticsWidgetCoordinator(
      BCOContextWidgetManager instance,
      Provider<IBCOTripStatisticsWidgetCoordinator> tripStatisticsWidgetCoordinatorProvider) {
    instance.tripStatisticsWidgetCoordinator = tripStatisticsWidgetCoordinatorProvider.get();
  }

  /**
   * Last single-field helper; injectMembers also writes managerCollection last, after every
   * coordinator is set.
   */
  public static void injectManagerCollection(
      BCOContextWidgetManager instance,
      Provider<IWidgetManagerCollection> managerCollectionProvider) {
    instance.managerCollection = managerCollectionProvider.get();
  }
}
