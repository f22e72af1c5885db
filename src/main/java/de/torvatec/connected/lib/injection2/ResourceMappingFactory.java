/*
 * Dagger factory that builds an ErrorMessageMapper: each get() takes Resources from the provider,
 * passes them to VehicleMappingModule, and throws NullPointerException if the module returns null.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.vehicle_mapping.model.ErrorMessageMapper;
import javax.inject.Provider;

public final class ResourceMappingFactory implements Factory<ErrorMessageMapper> {
  private final Provider<Resources> resources;

  public ResourceMappingFactory(Provider<Resources> resources) {
    // This check runs only with assertions enabled; otherwise a null provider is stored and fails
    // at the first get().
    assert resources != null;
    this.resources = resources;
  }

  @Override
  public ErrorMessageMapper get() {
    return provideResourceMapping();
  }

  public ErrorMessageMapper provideResourceMapping() {
    return Preconditions.checkNotNull(VehicleMappingModule.provideVehicleMappingStrategy(resources.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorMessageMapper> create(Provider<Resources> resources) {
    return new ResourceMappingFactory(resources);
  }
}
