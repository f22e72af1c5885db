/*
 * Produces the LocationSender that VehicleModule.createTripsService builds from six collaborators:
 * a RemoteService, a VehicleRepository, a RemoteNotificationHandler, a RemoteTripConverter, a
 * CarCloudHelper and a SchedulerProvider. create() and the constructor only capture the six
 * providers. Nothing is resolved until get() runs provideTripsService, which pulls one instance
 * from each provider per call. No result is kept here, so every get() reaches the module method
 * again.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.trips.sharing.LocationSender;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.trip.mapping.RemoteTripConverter;
import javax.inject.Provider;

public final class TripsServiceFactory3 implements Factory {
  private final Provider<RemoteService> remoteServiceProvider;
  private final Provider<VehicleRepository> vehicleSessionProvider;
  private final Provider<RemoteNotificationHandler> localNotificationStoreProvider;
  private final Provider<RemoteTripConverter> remoteTripConverterProvider;
  private final Provider<CarCloudHelper> carCloudClientProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public TripsServiceFactory3(Provider<RemoteService> remoteServiceProvider,
      Provider<VehicleRepository> vehicleSessionProvider,
      Provider<RemoteNotificationHandler> localNotificationStoreProvider,
      Provider<RemoteTripConverter> remoteTripConverterProvider,
      Provider<CarCloudHelper> carCloudClientProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // Each assert guards one argument in parameter order, but only when assertions are enabled; a
    // null that slips past surfaces as NullPointerException when provideTripsService calls get()
    // on it.
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert vehicleSessionProvider != null;
    this.vehicleSessionProvider = vehicleSessionProvider;
    assert localNotificationStoreProvider != null;
    this.localNotificationStoreProvider = localNotificationStoreProvider;
    assert remoteTripConverterProvider != null;
    this.remoteTripConverterProvider = remoteTripConverterProvider;
    assert carCloudClientProvider != null;
    this.carCloudClientProvider = carCloudClientProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public Object get() {
    return provideTripsService();
  }

  public LocationSender provideTripsService() {
    // Providers are resolved in the order written, so a provider that throws stops the later ones
    // from being resolved and skips the module call; the module must return non-null, or
    // NullPointerException is thrown with the message shown.
    return Preconditions.checkNotNull(
        VehicleModule.createTripsService(remoteServiceProvider.get(), vehicleSessionProvider.get(), localNotificationStoreProvider.get(), remoteTripConverterProvider.get(), carCloudClientProvider.get(), schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new, unshared factory over the six providers; every parameter has a
   * distinct Provider type, so the compiler rejects a swapped argument.
   */
  public static Factory<LocationSender> create(
      Provider<RemoteService> remoteServiceProvider,
      Provider<VehicleRepository> vehicleSessionProvider,
      Provider<RemoteNotificationHandler> localNotificationStoreProvider,
      Provider<RemoteTripConverter> remoteTripConverterProvider,
      Provider<CarCloudHelper> carCloudClientProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new TripsServiceFactory3(remoteServiceProvider, vehicleSessionProvider, localNotificationStoreProvider, remoteTripConverterProvider, carCloudClientProvider, schedulerProviderProvider);
  }
}
