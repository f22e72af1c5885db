/*
 * Dagger factory for VehicleTracker: each get() resolves Resources and calls
 * VehicleModule.createVehicleSettings, which reads an eviction time and builds a new
 * RecentVehicleStore, so every call returns a separate instance.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.vehicle.repository.VehicleTracker;
import javax.inject.Provider;

public final class ResourceVehicleSettingsFactory implements Factory<VehicleTracker> {
  private final Provider<Resources> resources;

  public ResourceVehicleSettingsFactory(Provider<Resources> resources) {
    assert resources != null;
    this.resources = resources;
  }

  @Override
  public VehicleTracker get() {
    return provideVehicleSettings();
  }

  public VehicleTracker provideVehicleSettings() {
    // Resources are taken from the provider on every call and are never cached here.
    return Preconditions.checkNotNull(VehicleModule.createVehicleSettings(resources.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleTracker> create(Provider<Resources> resources) {
    return new ResourceVehicleSettingsFactory(resources);
  }
}
