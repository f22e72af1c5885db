/*
 * Supplies DealerInfoFactory objects from NetworkModule.provideClient without any other
 * dependency; each get() builds a new object, and the component does not cache it.
 */
package com.torvatec.remote.di.module;

import com.torvatec.remote.remoteCommunication.factory.DealerInfoFactory;

public final class ClientFactory
    implements dagger.internal.Factory<DealerInfoFactory> {
  private final NetworkModule module;

  public ClientFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DealerInfoFactory get() {
    // A null from provideClient surfaces as a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DealerInfoFactory> create(NetworkModule module) {
    return new ClientFactory(module);
  }
}
