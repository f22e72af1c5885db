/*
 * Adapts BenderProviders.createDebugFlag to the Factory interface so a component can request a
 * DebugFlag through a Provider. Nothing is cached, so every get() runs the provider method again.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.debug.DebugFlag;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import javax.inject.Provider;

/**
 * Builds a DebugFlag each time get() is called, from the FeatureFlags supplied by the provider
 * at that moment.
 */
public final class BenderServiceFactory implements Factory<DebugFlag> {
  private final Provider<FeatureFlags> benderStorage;

  public BenderServiceFactory(Provider<FeatureFlags> benderStorage) {
    assert benderStorage != null;
    this.benderStorage = benderStorage;
  }

  @Override
  public DebugFlag get() {
    return createBenderService();
  }

  public DebugFlag createBenderService() {
    // A null result becomes a NullPointerException with the quoted message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(BenderProviders.createDebugFlag(benderStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DebugFlag> create(Provider<FeatureFlags> benderStorage) {
    return new BenderServiceFactory(benderStorage);
  }

}
