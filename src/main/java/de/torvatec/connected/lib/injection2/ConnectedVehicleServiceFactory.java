/*
 * Wraps the static LibraryModule.createConnectedVehicleService method in Dagger's Factory
 * interface, so no module instance is needed. It stores seven providers. On each get call it pulls
 * one value from every provider and passes them to that method. Nothing is cached, so every get
 * call runs the static method again and asks each provider again.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.common.vehicle.IConnectedVehicleService;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.cararea.vehicledata.VehicleDataSource;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactory;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;

/**
 * Builds the IConnectedVehicleService with the static LibraryModule method, so it holds no module
 * instance.
 */
public final class ConnectedVehicleServiceFactory implements Factory<IConnectedVehicleService> {
  /**
   * The seven providers are read only inside get, in the same order as the static method's
   * parameters.
   */
  private final javax.inject.Provider<VehicleDataSource> vehicleDataSourceProvider;

  private final javax.inject.Provider<VehicleStorage> vehicleStorageProvider;

  private final javax.inject.Provider<VehicleMappingService> vehicleMappingProvider;

  private final javax.inject.Provider<RemoteService> remoteServiceProvider;

  private final javax.inject.Provider<VehicleFactory> vehicleFactoryProvider;

  private final javax.inject.Provider<Session2> session2Provider;

  private final javax.inject.Provider<LoginState> loginStateProvider;

  /**
   * Stores the providers without calling them, so building this factory creates none of the
   * dependencies.
   */
  public ConnectedVehicleServiceFactory(
      javax.inject.Provider<VehicleDataSource> vehicleDataSourceProvider,
      javax.inject.Provider<VehicleStorage> vehicleStorageProvider,
      javax.inject.Provider<VehicleMappingService> vehicleMappingProvider,
      javax.inject.Provider<RemoteService> remoteServiceProvider,
      javax.inject.Provider<VehicleFactory> vehicleFactoryProvider,
      javax.inject.Provider<Session2> session2Provider,
      javax.inject.Provider<LoginState> loginStateProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored anyway and is first noticed as a NullPointerException inside get.
    assert vehicleDataSourceProvider != null;
    this.vehicleDataSourceProvider = vehicleDataSourceProvider;
    assert vehicleStorageProvider != null;
    this.vehicleStorageProvider = vehicleStorageProvider;
    assert vehicleMappingProvider != null;
    this.vehicleMappingProvider = vehicleMappingProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert vehicleFactoryProvider != null;
    this.vehicleFactoryProvider = vehicleFactoryProvider;
    assert session2Provider != null;
    this.session2Provider = session2Provider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
  }

  @Override
  public IConnectedVehicleService get() {
    // Java evaluates arguments left to right, so the data source provider is asked first and the
    // login state provider last. If one of them throws, the later ones are not asked. A null
    // result from the static method makes checkNotNull throw a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        LibraryModule.createConnectedVehicleService(
            vehicleDataSourceProvider.get(),
            vehicleStorageProvider.get(),
            vehicleMappingProvider.get(),
            remoteServiceProvider.get(),
            vehicleFactoryProvider.get(),
            session2Provider.get(),
            loginStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that calls the constructor and returns the result typed as Factory, so
   * callers never depend on this class directly.
   */
  public static Factory<IConnectedVehicleService> create(
      javax.inject.Provider<VehicleDataSource> vehicleDataSourceProvider,
      javax.inject.Provider<VehicleStorage> vehicleStorageProvider,
      javax.inject.Provider<VehicleMappingService> vehicleMappingProvider,
      javax.inject.Provider<RemoteService> remoteServiceProvider,
      javax.inject.Provider<VehicleFactory> vehicleFactoryProvider,
      javax.inject.Provider<Session2> session2Provider,
      javax.inject.Provider<LoginState> loginStateProvider) {
    return new ConnectedVehicleServiceFactory(
        vehicleDataSourceProvider,
        vehicleStorageProvider,
        vehicleMappingProvider,
        remoteServiceProvider,
        vehicleFactoryProvider,
        session2Provider,
        loginStateProvider);
  }
}
