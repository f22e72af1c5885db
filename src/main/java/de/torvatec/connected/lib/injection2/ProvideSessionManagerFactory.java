package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.location.LocationClientFactory;
import de.torvatec.connected.lib.location.tracker.LatLngSource;
import de.torvatec.connected.lib.permission.SessionController;

/**
 * Dagger Factory for LatLngSource: each get() resolves a LocationClientFactory and a
 * SessionController and passes them to ConnectionModule.provideSessionManager, which builds a new
 * LatLngLocationTracker. A null result raises NullPointerException.
 */
public final class ProvideSessionManagerFactory
    implements dagger.internal.Factory<LatLngSource> {
  private final javax.inject.Provider<LocationClientFactory> locationClientFactory;
  private final javax.inject.Provider<SessionController> sessionController;

  public ProvideSessionManagerFactory(
      javax.inject.Provider<LocationClientFactory> locationClientFactory,
      javax.inject.Provider<SessionController> sessionController) {
    // These asserts only run with assertions enabled; otherwise a null provider fails at get().
    assert locationClientFactory != null;
    this.locationClientFactory = locationClientFactory;
    assert sessionController != null;
    this.sessionController = sessionController;
  }

  @Override
  public LatLngSource get() {
    return dagger.internal.Preconditions.checkNotNull(
        ConnectionModule.provideSessionManager(
            locationClientFactory.get(), sessionController.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<LatLngSource> create(
      javax.inject.Provider<LocationClientFactory> locationClientFactory,
      javax.inject.Provider<SessionController> sessionController) {
    return new ProvideSessionManagerFactory(locationClientFactory, sessionController);
  }
}
