/*
 * Builds a DebugSettingsStream on each request by passing a ToggleRepository and the feature flags
 * to BenderProviders.createDebugSettingsStream, which returns a new DebugSettingsStreamImpl.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.debug.DebugSettingsStream;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import javax.inject.Provider;

public final class BenderDebugSettingsStreamProvider implements Factory {
    private final Provider<ToggleRepository> toggleRepositoryProvider;
  private final Provider<FeatureFlags> benderProvider;

  public BenderDebugSettingsStreamProvider(
      Provider<ToggleRepository> toggleRepositoryProvider, 
      Provider<FeatureFlags> benderProvider) {
    assert toggleRepositoryProvider != null;
    this.toggleRepositoryProvider = toggleRepositoryProvider;
    assert benderProvider != null;
    this.benderProvider = benderProvider;
  }

  public DebugSettingsStream provide() {
    // The toggle repository goes first, matching createDebugSettingsStream. The result is checked
    // for null before it is returned.
    return Preconditions.checkNotNull(BenderProviders.createDebugSettingsStream(toggleRepositoryProvider.get(), benderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<DebugSettingsStream> create(
      Provider<ToggleRepository> toggleRepositoryProvider, 
      Provider<FeatureFlags> benderProvider) {
    // Only stores the providers; nothing is built until get() or provide().
    return new BenderDebugSettingsStreamProvider(toggleRepositoryProvider, benderProvider);
  }
}
