/*
 * Supplies a RemoteStatusSource built by AppModule4.createRemoteStatusSource from a
 * VehicleRepository, RemoteServiceCommands, a TimeFactory and a ToggleRepository. get() delegates
 * to provideServicesBundle. In this package, RemoteServiceCommands is the output type of
 * ServiceRegistryFactory and TimeFactory that of RemoteCommunicationFactory. When the Providers
 * are wired to those factories, building this source also runs their chains.
 */
package de.torvatec.connected.lib.injection2;

import com.torvatec.remote.remoteCommunication.factory.TimeFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.remote_services.services.RemoteStatusSource;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class ServicesBundleFactory implements Factory<RemoteStatusSource> {
  private final Provider<VehicleRepository> vehicleProvider;

  /**
   * Reading this Provider can trigger all eight reads of ServiceRegistryFactory whenever that
   * factory backs it.
   */
  private final Provider<RemoteServiceCommands> serviceProvider;

  /**
   * Provides the TimeFactory type that RemoteCommunicationFactory supplies from
   * createRemoteClient.
   */
  private final Provider<TimeFactory> timeFactoryProvider;

  private final Provider<ToggleRepository> toggleRepositoryProvider;

  @Override
  public RemoteStatusSource get() {
    return provideServicesBundle();
  }

  public ServicesBundleFactory(
      Provider<VehicleRepository> vehicleProvider,
      Provider<RemoteServiceCommands> serviceProvider,
      Provider<TimeFactory> timeFactoryProvider,
      Provider<ToggleRepository> toggleRepositoryProvider) {
    // These checks take effect only with JVM assertions enabled.
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert timeFactoryProvider != null;
    this.timeFactoryProvider = timeFactoryProvider;
    assert toggleRepositoryProvider != null;
    this.toggleRepositoryProvider = toggleRepositoryProvider;
  }

  public RemoteStatusSource provideServicesBundle() {
    // All four providers are queried on each call, in the order vehicle, commands, time, toggles,
    // which must match createRemoteStatusSource. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule4.createRemoteStatusSource(
            vehicleProvider.get(),
            serviceProvider.get(),
            timeFactoryProvider.get(),
            toggleRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteStatusSource> create(
      Provider<VehicleRepository> vehicleProvider,
      Provider<RemoteServiceCommands> serviceProvider,
      Provider<TimeFactory> timeFactoryProvider,
      Provider<ToggleRepository> toggleRepositoryProvider) {
    // Returns a new factory per call, with arguments in constructor order.
    return new ServicesBundleFactory(
        vehicleProvider, serviceProvider, timeFactoryProvider, toggleRepositoryProvider);
  }
}
