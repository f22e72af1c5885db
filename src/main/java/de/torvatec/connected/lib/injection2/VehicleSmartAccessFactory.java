/*
 * Produces a PreconditionHandler by passing a ConnectivityStatus and a SessionController to the
 * module's provideNfcPermissionChecker. A null result is rejected.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.connectivity.ConnectivityStatus;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;

public final class VehicleSmartAccessFactory implements Factory<PreconditionHandler> {
  private final SmartAccessModule module;

  /**
   * Supplies the connectivity status. SmartAccessSessionFactory also takes this type.
   */
  private final javax.inject.Provider<ConnectivityStatus> connectivityStatusProvider;

  private final javax.inject.Provider<SessionController> sessionControllerProvider;

  public VehicleSmartAccessFactory(
      SmartAccessModule module,
      javax.inject.Provider<ConnectivityStatus> connectivityStatusProvider,
      javax.inject.Provider<SessionController> sessionControllerProvider) {
    // The null checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert connectivityStatusProvider != null;
    this.connectivityStatusProvider = connectivityStatusProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public PreconditionHandler get() {
    // The connectivity provider is asked before the session controller provider, because Java
    // evaluates arguments left to right. A null handler from the module throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNfcPermissionChecker(connectivityStatusProvider.get(), sessionControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper that forwards the module and both providers to the constructor and returns the
   * Factory interface type.
   */
  public static Factory<PreconditionHandler> create(
      SmartAccessModule module,
      javax.inject.Provider<ConnectivityStatus> connectivityStatusProvider,
      javax.inject.Provider<SessionController> sessionControllerProvider) {
    return new VehicleSmartAccessFactory(module, connectivityStatusProvider, sessionControllerProvider);
  }
}
