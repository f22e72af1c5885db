/*
 * Produces a NetworkMonitor for Dagger by forwarding the Context from its provider to
 * AppModule2.createNetworkMonitor each time get() is called.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.wifi.NetworkMonitor;
import javax.inject.Provider;

/**
 * Supplies a NetworkMonitor that AppModule2.createNetworkMonitor builds from a Context.
 */
public final class ContextServiceFactory2 implements Factory<NetworkMonitor> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory2(
      Provider<Context> contextProvider) {
    // Runs only under enabled assertions; without them a null provider is stored and fails at
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkMonitor get() {
    // A null monitor is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(
        AppModule2.createNetworkMonitor(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkMonitor> create(
      Provider<Context> contextProvider) {
    return new ContextServiceFactory2(contextProvider);
  }
}
