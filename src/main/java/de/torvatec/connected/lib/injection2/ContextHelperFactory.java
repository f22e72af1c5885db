/*
 * Dagger factory that builds a ConnectivityStatus from a Context: get() asks the provider for the
 * Context, passes it to AppModule2.createConnectivityStatus and returns the result if it is
 * non-null.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.connectivity.ConnectivityStatus;
import javax.inject.Provider;

/**
 * Supplies a ConnectivityStatus that AppModule2.createConnectivityStatus builds from a Context.
 */
public final class ContextHelperFactory
    implements Factory<ConnectivityStatus> {
  private final Provider<Context> contextProvider;

  public ContextHelperFactory(
      Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityStatus get() {
    // Nothing is cached, so each call yields its own createConnectivityStatus result; null raises
    // a NullPointerException with the @Provides message.
    return Preconditions.checkNotNull(
        AppModule2.createConnectivityStatus(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityStatus> create(
      Provider<Context> contextProvider) {
    return new ContextHelperFactory(contextProvider);
  }
}
