/*
 * Dagger Factory for GearEntryMapper: each get() pulls Resources from its provider and passes them
 * to GearWatchModule.createDoorUnlockSupport, and a null result is rejected with a
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.gear_watch.vehicle.GearEntryMapper;

public final class ProvideGearWatchFactory implements dagger.internal.Factory<GearEntryMapper> {
  private final GearWatchModule module;
  private final javax.inject.Provider<Resources> resources;

  public ProvideGearWatchFactory(GearWatchModule module, javax.inject.Provider<Resources> resources) {
    assert module != null;
    this.module = module;
    assert resources != null;
    this.resources = resources;
  }

  @Override
  public GearEntryMapper get() {
    // Resources are resolved when get() is called rather than at construction, so the factory can
    // exist before any Resources instance is requested.
    return dagger.internal.Preconditions.checkNotNull(
        module.createDoorUnlockSupport(resources.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<GearEntryMapper> create(
      GearWatchModule module, javax.inject.Provider<Resources> resources) {
    return new ProvideGearWatchFactory(module, resources);
  }
}
