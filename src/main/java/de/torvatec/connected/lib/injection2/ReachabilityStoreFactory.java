/*
 * Supplies a ReachabilityStatusFormatter. Each provide call takes a Context from its Provider and
 * passes it to ReachabilityModule.createStore, which wraps it in a new
 * ContextReachabilityStatusFormatter.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReachabilityStoreFactory implements Factory<ReachabilityStatusFormatter> {
  private final ReachabilityModule module;

  private final Provider<Context> context;

  public ReachabilityStoreFactory(ReachabilityModule module, Provider<Context> context) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public ReachabilityStatusFormatter get() {
    return provide();
  }

  public ReachabilityStatusFormatter provide() {
    return Preconditions.checkNotNull(
        module.createStore(context.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReachabilityStatusFormatter> create(
      ReachabilityModule module,
      Provider<Context> context) {
    return new ReachabilityStoreFactory(module, context);
  }
}
