/*
 * Supplies a ConnectionManager2 by pulling a CarConnection, a CallbackConnectionListener and a
 * WifiRadioLock from their providers and passing them to
 * CarConnectionModule.createCarConnectionService, which wraps them in a new MguConnectionManager.
 * This factory fetches all three fresh on every get(), so whether managers share a connection and
 * listener depends on how those providers are scoped.
 */
package de.torvatec.connected.lib.injection2;

import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.mgu.listener.CallbackConnectionListener;
import de.torvatec.connected.lib.mgu.connection.ConnectionManager2;
import de.torvatec.connected.lib.wifi.WifiRadioLock;
import javax.inject.Provider;

public final class CarConnectionServiceFactory implements Factory<ConnectionManager2> {
  private final CarConnectionModule module;

  private final Provider<CarConnection> carConnectionProvider;

  private final Provider<CallbackConnectionListener> carConnectionListenerProvider;

  private final Provider<WifiRadioLock> wiFiLockManagerProvider;

  public CarConnectionServiceFactory(
      CarConnectionModule module,
      Provider<CarConnection> carConnectionProvider,
      Provider<CallbackConnectionListener> carConnectionListenerProvider,
      Provider<WifiRadioLock> wiFiLockManagerProvider) {
    // Checked only when Java assertions are on; with them off, a null provider slips through and
    // surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert carConnectionProvider != null;
    this.carConnectionProvider = carConnectionProvider;
    assert carConnectionListenerProvider != null;
    this.carConnectionListenerProvider = carConnectionListenerProvider;
    assert wiFiLockManagerProvider != null;
    this.wiFiLockManagerProvider = wiFiLockManagerProvider;
  }

  @Override
  public ConnectionManager2 get() {
    return provideCarConnectionService();
  }

  public static Factory<ConnectionManager2> create(
      CarConnectionModule module,
      Provider<CarConnection> carConnectionProvider,
      Provider<CallbackConnectionListener> carConnectionListenerProvider,
      Provider<WifiRadioLock> wiFiLockManagerProvider) {
    return new CarConnectionServiceFactory(
        module, carConnectionProvider, carConnectionListenerProvider, wiFiLockManagerProvider);
  }

  public ConnectionManager2 provideCarConnectionService() {
    // The three providers are resolved in argument order before the module call, so the
    // CarConnection is obtained first; a null manager is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.createCarConnectionService(
            carConnectionProvider.get(),
            carConnectionListenerProvider.get(),
            wiFiLockManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
