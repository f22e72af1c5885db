/*
 * Supplies a RemoteCommandSender built by AppModule4.createRemoteCommandSender from a
 * RemoteServiceCommands, a VehicleRepository and a RemoteStateChecker. Each get() goes through
 * provideCarAreaConfig, which reads all three Providers anew, so this factory keeps no built
 * sender between calls.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.cararea.remote.RemoteCommandSender;
import de.torvatec.connected.lib.common.util.RemoteStateChecker;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class CarAreaConfigFactory implements Factory<RemoteCommandSender> {
  private final Provider<RemoteServiceCommands> serviceProvider;

  private final Provider<VehicleRepository> vehicleProvider;

  private final Provider<RemoteStateChecker> remoteStateCheckerProvider;

  @Override
  public RemoteCommandSender get() {
    return provideCarAreaConfig();
  }

  public CarAreaConfigFactory(
      Provider<RemoteServiceCommands> serviceProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<RemoteStateChecker> remoteStateCheckerProvider) {
    // These checks fire only with JVM assertions enabled. Otherwise a null Provider surfaces as a
    // NullPointerException at the first get().
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert remoteStateCheckerProvider != null;
    this.remoteStateCheckerProvider = remoteStateCheckerProvider;
  }

  public RemoteCommandSender provideCarAreaConfig() {
    // The argument order is service, vehicle, checker, and it must match createRemoteCommandSender. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule4.createRemoteCommandSender(
            serviceProvider.get(), vehicleProvider.get(), remoteStateCheckerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory holding the given Providers. Nothing is shared between instances.
   */
  public static Factory<RemoteCommandSender> create(
      Provider<RemoteServiceCommands> serviceProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<RemoteStateChecker> remoteStateCheckerProvider) {
    return new CarAreaConfigFactory(serviceProvider, vehicleProvider, remoteStateCheckerProvider);
  }
}
