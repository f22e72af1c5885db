/*
 * Supplies a Boolean that AppModule2.hasTimeZone computes from the Resources its provider returns;
 * it is worked out again on every get(), since no value is kept.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceFlagProvider implements Factory<Boolean> {  
  private final javax.inject.Provider<Resources> resourcesProvider;

  public ResourceFlagProvider(javax.inject.Provider<Resources> resourcesProvider) {  
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Boolean get() {  
    return Preconditions.checkNotNull(
        AppModule2.hasTimeZone(resourcesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(javax.inject.Provider<Resources> resourcesProvider) {  
    // Each call returns a fresh factory bound to the given Resources provider.
    return new ResourceFlagProvider(resourcesProvider);
  }
}
