/*
 * Supplies a Boolean that AppModule2.hasVehicleMappingOrRemote answers from the Resources its
 * provider returns. ResourceFlagProvider also binds Boolean from Resources, but through
 * hasTimeZone, so the two must be told apart wherever they are wired.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceBooleanProvider implements Factory<Boolean> {  
  private final javax.inject.Provider<Resources> resourcesProvider;

  public ResourceBooleanProvider(javax.inject.Provider<Resources> resourcesProvider) {  
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Boolean get() {  
    // The Resources are fetched again on each call, so no answer is kept between calls.
    return Preconditions.checkNotNull(
        AppModule2.hasVehicleMappingOrRemote(resourcesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(javax.inject.Provider<Resources> resourcesProvider) {  
    return new ResourceBooleanProvider(resourcesProvider);
  }
}
