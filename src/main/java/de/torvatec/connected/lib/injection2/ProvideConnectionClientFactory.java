/*
 * Dagger Factory that resolves a Context from its provider on each get() and passes it to
 * ConnectionModule.provideConnectionClient, so each call yields a new
 * DefaultLocationClientFactory. A null result becomes a NullPointerException carrying the message
 * shown.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import de.torvatec.connected.lib.location.LocationClientFactory;

public final class ProvideConnectionClientFactory
    implements dagger.internal.Factory<LocationClientFactory> {
  private final javax.inject.Provider<Context> context;

  public ProvideConnectionClientFactory(javax.inject.Provider<Context> context) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get().
    assert context != null;
    this.context = context;
  }

  @Override
  public LocationClientFactory get() {
    return dagger.internal.Preconditions.checkNotNull(
        ConnectionModule.provideConnectionClient(context.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<LocationClientFactory> create(
      javax.inject.Provider<Context> context) {
    return new ProvideConnectionClientFactory(context);
  }
}
