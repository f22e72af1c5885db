/*
 * Builds a DebugVehicleSettings from the feature flags through
 * BenderProviders.createDebugVehicleSettings, which returns a new DebugVehicleSettingsImpl each
 * time.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.debug.DebugVehicleSettings;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import javax.inject.Provider;

public final class BenderDebugVehicleSettingsProvider implements Factory {
    private final Provider<FeatureFlags> benderProvider;

  public BenderDebugVehicleSettingsProvider(
      Provider<FeatureFlags> benderProvider) {
    assert benderProvider != null;
    this.benderProvider = benderProvider;
  }

  public DebugVehicleSettings provide() {
    // The feature flags provider is read on each call, and the result is checked for null before
    // it is returned.
    return Preconditions.checkNotNull(BenderProviders.createDebugVehicleSettings(benderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<DebugVehicleSettings> create(
      Provider<FeatureFlags> benderProvider) {
    return new BenderDebugVehicleSettingsProvider(benderProvider);
  }
}
