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
 * instance. The field names do not follow their types. For example, vehicleCarProvider supplies
 * VehicleFactory.
 */
public final class ConnectedVehicleServiceFactory implements Factory<IConnectedVehicleService> {
  private final javax.inject.Provider<VehicleDataSource> carAreaProvider;

  private final javax.inject.Provider<VehicleStorage> vehicleProvider;

  private final javax.inject.Provider<VehicleMappingService> vehicleMappingProvider;

  private final javax.inject.Provider<RemoteService> remoteServiceProvider;

  private final javax.inject.Provider<VehicleFactory> vehicleCarProvider;

  private final javax.inject.Provider<Session2> sessionProvider;

  private final javax.inject.Provider<LoginState> loginStateProvider;

  public ConnectedVehicleServiceFactory(
      javax.inject.Provider<VehicleDataSource> carAreaProvider,
      javax.inject.Provider<VehicleStorage> vehicleProvider,
      javax.inject.Provider<VehicleMappingService> vehicleMappingProvider,
      javax.inject.Provider<RemoteService> remoteServiceProvider,
      javax.inject.Provider<VehicleFactory> vehicleCarProvider,
      javax.inject.Provider<Session2> sessionProvider,
      javax.inject.Provider<LoginState> loginStateProvider) {
    // These null checks are only active when assertions are enabled.
    assert carAreaProvider != null;
    this.carAreaProvider = carAreaProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert vehicleMappingProvider != null;
    this.vehicleMappingProvider = vehicleMappingProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert vehicleCarProvider != null;
    this.vehicleCarProvider = vehicleCarProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
  }

  @Override
  public IConnectedVehicleService get() {
    // The seven providers are resolved in argument order, which must match
    // createConnectedVehicleService's parameters. A null service throws a NullPointerException.
    return Preconditions.checkNotNull(
        LibraryModule.createConnectedVehicleService(
            carAreaProvider.get(),
            vehicleProvider.get(),
            vehicleMappingProvider.get(),
            remoteServiceProvider.get(),
            vehicleCarProvider.get(),
            sessionProvider.get(),
            loginStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation hook. Its argument order is the same as the constructor's.
   */
  public static Factory<IConnectedVehicleService> create(
      javax.inject.Provider<VehicleDataSource> carAreaProvider,
      javax.inject.Provider<VehicleStorage> vehicleProvider,
      javax.inject.Provider<VehicleMappingService> vehicleMappingProvider,
      javax.inject.Provider<RemoteService> remoteServiceProvider,
      javax.inject.Provider<VehicleFactory> vehicleCarProvider,
      javax.inject.Provider<Session2> sessionProvider,
      javax.inject.Provider<LoginState> loginStateProvider) {
    return new ConnectedVehicleServiceFactory(
        carAreaProvider,
        vehicleProvider,
        vehicleMappingProvider,
        remoteServiceProvider,
        vehicleCarProvider,
        sessionProvider,
        loginStateProvider);
  }
}
