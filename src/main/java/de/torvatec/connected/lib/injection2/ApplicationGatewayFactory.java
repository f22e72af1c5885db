package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.common.cache2.Cache;

/**
 * Produces the Cache from the application object. Every get() calls the module again, so the
 * cache is rebuilt unless scoping caches it.
 */
public final class ApplicationGatewayFactory implements dagger.internal.Factory<Cache> {
  private final javax.inject.Provider<ConnectedApp> connectedAppProvider;

  public ApplicationGatewayFactory(javax.inject.Provider<ConnectedApp> connectedAppProvider) {
    assert connectedAppProvider != null;
    this.connectedAppProvider = connectedAppProvider;
  }

  @Override
  public Cache get() {
    // The application instance is fetched lazily, at get() time, not when the factory is created.
    // A null Cache throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNull(AppModule2.createCache(connectedAppProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Cache> create(javax.inject.Provider<ConnectedApp> connectedAppProvider) {
    return new ApplicationGatewayFactory(connectedAppProvider);
  }
}
