/*
 * Supplies a GearCommandService through GearWatchModule.createSessionController. Each get() reads
 * eight providers, for vehicle status, vehicle finding, location sending, a location source, the
 * ResponseProvider, the action notifier, analytics and schedulers, and passes the values on in
 * that order. A null result is rejected with an exception. The service is one of the inputs
 * CommandProviderFactory gives the GearConnection.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.gear_watch.commands.GearCommandService;
import de.torvatec.connected.lib.gear_watch.service.ResponseProvider;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.notifications.local.gearwatch.actions.GearActionNotifier;
import de.torvatec.connected.lib.trips.sharing.LocationSender;
import de.torvatec.connected.lib.vehicle.finder.VehicleFinder;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import javax.inject.Provider;

public final class SessionProviderFactory implements Factory<GearCommandService> {
  private final GearWatchModule module;
  /**
   * Field order matches the parameter order of createSessionController, which get() follows
   * positionally.
   */
  private final Provider<VehicleStatusService> vehicleStatusServiceProvider;
  private final Provider<VehicleFinder> vehicleFinderProvider;
  private final Provider<LocationSender> locationSenderProvider;
  private final Provider<LocationSource2> locationSourceProvider;
  /**
   * The ResponseProvider is named watchMessageWriter on the module side; the same type is also
   * taken by the notification, connection and command factories.
   */
  private final Provider<ResponseProvider> responseProvider;
  private final Provider<GearActionNotifier> gearActionNotifierProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public SessionProviderFactory(GearWatchModule module,
      Provider<VehicleStatusService> vehicleStatusServiceProvider,
      Provider<VehicleFinder> vehicleFinderProvider,
      Provider<LocationSender> locationSenderProvider,
      Provider<LocationSource2> locationSourceProvider,
      Provider<ResponseProvider> responseProvider,
      Provider<GearActionNotifier> gearActionNotifierProvider,
      Provider<Analytics> analyticsProvider, Provider<SchedulerProvider> schedulerProvider) {
    // With assertions disabled these checks vanish, so a null provider is only noticed when get()
    // calls it.
    assert module != null;
    this.module = module;
    assert vehicleStatusServiceProvider != null;
    this.vehicleStatusServiceProvider = vehicleStatusServiceProvider;
    assert vehicleFinderProvider != null;
    this.vehicleFinderProvider = vehicleFinderProvider;
    assert locationSenderProvider != null;
    this.locationSenderProvider = locationSenderProvider;
    assert locationSourceProvider != null;
    this.locationSourceProvider = locationSourceProvider;
    assert responseProvider != null;
    this.responseProvider = responseProvider;
    assert gearActionNotifierProvider != null;
    this.gearActionNotifierProvider = gearActionNotifierProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call asks all eight providers again, left to right, so any provider side effects happen
   * in parameter-list order.
   */
  @Override
  public GearCommandService get() {  
    // Preconditions.checkNotNull throws a NullPointerException with the given message if
    // createSessionController returns null, so callers never receive null.
    return Preconditions.checkNotNull(
        module.createSessionController(vehicleStatusServiceProvider.get(), vehicleFinderProvider.get(), locationSenderProvider.get(), locationSourceProvider.get(), responseProvider.get(), gearActionNotifierProvider.get(), analyticsProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that forwards all nine arguments, module first, to the constructor unchanged.
   */
  public static Factory<GearCommandService> create(
      GearWatchModule module,
      Provider<VehicleStatusService> vehicleStatusServiceProvider,
      Provider<VehicleFinder> vehicleFinderProvider,
      Provider<LocationSender> locationSenderProvider,
      Provider<LocationSource2> locationSourceProvider,
      Provider<ResponseProvider> responseProvider,
      Provider<GearActionNotifier> gearActionNotifierProvider,
      Provider<Analytics> analyticsProvider, Provider<SchedulerProvider> schedulerProvider) {  
    return new SessionProviderFactory(module, vehicleStatusServiceProvider, vehicleFinderProvider, locationSenderProvider, locationSourceProvider, responseProvider, gearActionNotifierProvider, analyticsProvider, schedulerProvider);
  }
}
