/*
 * Builds a DebugToggle from the feature flags through BenderProviders.createDebugToggle, which
 * returns a new DebugToggleImpl on each provide() or get().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.debug.DebugToggle;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import javax.inject.Provider;

public final class BenderDebugToggleProvider implements Factory {
    private final Provider<FeatureFlags> benderProvider;

  public BenderDebugToggleProvider(
      Provider<FeatureFlags> benderProvider) {
    assert benderProvider != null;
    this.benderProvider = benderProvider;
  }

  public DebugToggle provide() {
    // The feature flags are fetched anew per call; a null result throws NullPointerException with
    // the checkNotNull message.
    return Preconditions.checkNotNull(BenderProviders.createDebugToggle(benderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<DebugToggle> create(
      Provider<FeatureFlags> benderProvider) {
    return new BenderDebugToggleProvider(benderProvider);
  }
}
