/*
 * Each get() performs a new IRsuApi lookup and calls provideRsuApiClient again, so no instance is
 * retained, and a null from the module surfaces as a NullPointerException. The RsuStatusProvider
 * here comes from the status package, while UpdateStatusFactory returns a same-named type from the
 * connection package.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.rsu.IRsuApi;
import de.torvatec.connected.lib.remote_software_update.status.RsuStatusProvider;
import javax.inject.Provider;

/**
 * Wraps the IRsuApi from its provider into an RsuStatusProvider via the module.
 */
public final class RsuApiServiceFactory implements Factory<RsuStatusProvider> {
  private final RsuModule module;

  private final Provider<IRsuApi> rsuApiProvider;

  public RsuApiServiceFactory(RsuModule module, Provider<IRsuApi> rsuApiProvider) {
    assert module != null;
    this.module = module;
    assert rsuApiProvider != null;
    this.rsuApiProvider = rsuApiProvider;
  }

  @Override
  public RsuStatusProvider get() {
    return Preconditions.checkNotNull(
        module.provideRsuApiClient(rsuApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RsuStatusProvider> create(RsuModule module, Provider<IRsuApi> rsuApiProvider) {
    return new RsuApiServiceFactory(module, rsuApiProvider);
  }
}
