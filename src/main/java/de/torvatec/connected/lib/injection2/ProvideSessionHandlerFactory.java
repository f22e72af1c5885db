/*
 * Dagger Factory for LocationSource2: each get() resolves a LocationClientFactory and a
 * SessionController and passes them to ConnectionModule.provideSessionHandler, which builds a new
 * LatLngWrapperLocationTracker. A null result raises NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.location.LocationClientFactory;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.permission.SessionController;

public final class ProvideSessionHandlerFactory
    implements dagger.internal.Factory<LocationSource2> {
  private final javax.inject.Provider<LocationClientFactory> locationClientFactory;
  private final javax.inject.Provider<SessionController> sessionController;

  public ProvideSessionHandlerFactory(
      javax.inject.Provider<LocationClientFactory> locationClientFactory,
      javax.inject.Provider<SessionController> sessionController) {
    // These asserts only run with assertions enabled; otherwise a null provider fails at get().
    assert locationClientFactory != null;
    this.locationClientFactory = locationClientFactory;
    assert sessionController != null;
    this.sessionController = sessionController;
  }

  @Override
  public LocationSource2 get() {
    return dagger.internal.Preconditions.checkNotNull(
        ConnectionModule.provideSessionHandler(
            locationClientFactory.get(), sessionController.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<LocationSource2> create(
      javax.inject.Provider<LocationClientFactory> locationClientFactory,
      javax.inject.Provider<SessionController> sessionController) {
    return new ProvideSessionHandlerFactory(locationClientFactory, sessionController);
  }
}
