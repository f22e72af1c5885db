/*
 * Supplies a ReachabilityDataSource. provide resolves the IReachabilityApi and ReachabilityCache
 * providers and passes both to ReachabilityModule.createController, which wraps them in a new
 * ReachabilityRepository.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.ad.repository.ReachabilityCache;
import de.torvatec.connected.lib.ad.repository.ReachabilityDataSource;
import de.torvatec.connected.lib.apis.reachability.IReachabilityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReachabilityControllerFactory implements Factory<ReachabilityDataSource> {
  private final ReachabilityModule module;

  private final Provider<IReachabilityApi> api;

  private final Provider<ReachabilityCache> cache;

  public ReachabilityControllerFactory(
      ReachabilityModule module,
      Provider<IReachabilityApi> api,
      Provider<ReachabilityCache> cache) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, at its first use in provide.
    assert module != null;
    this.module = module;
    assert api != null;
    this.api = api;
    assert cache != null;
    this.cache = cache;
  }

  @Override
  public ReachabilityDataSource get() {
    return provide();
  }

  public ReachabilityDataSource provide() {
    return Preconditions.checkNotNull(
        module.createController(api.get(), cache.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReachabilityDataSource> create(
      ReachabilityModule module,
      Provider<IReachabilityApi> api,
      Provider<ReachabilityCache> cache) {
    return new ReachabilityControllerFactory(module, api, cache);
  }
}
