/*
 * Supplies a ReachabilityCache by calling createCache on the ReachabilityModule given at
 * construction. That method returns a new InMemoryReachabilityCache on each call.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.ad.repository.ReachabilityCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReachabilityCacheFactory implements Factory<ReachabilityCache> {
  private final ReachabilityModule module;

  public ReachabilityCacheFactory(ReachabilityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ReachabilityCache get() {
    return provide();
  }

  public ReachabilityCache provide() {
    // Nothing is kept between calls, so two get calls give two separate caches. Code that needs
    // one shared cache must keep the first result instead of calling get again.
    return Preconditions.checkNotNull(
        module.createCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReachabilityCache> create(ReachabilityModule module) {
    return new ReachabilityCacheFactory(module);
  }
}
