/*
 * Dagger factory for the NetworkInterceptor: get calls ApiModule.provideRequestHeaders each time,
 * yielding a new interceptor, and throws on null.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.util.network.NetworkInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRequestHeadersFactory implements Factory<NetworkInterceptor> {
  /**
   * Stateless, so create always returns this one shared instance.
   */
  private static final ProvideRequestHeadersFactory INSTANCE = new ProvideRequestHeadersFactory();

  @Override
  public NetworkInterceptor get() {
    return createInstance();
  }

  public NetworkInterceptor createInstance() {
    return Preconditions.checkNotNull(
        ApiModule.provideRequestHeaders(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkInterceptor> create() {
    return INSTANCE;
  }
}
