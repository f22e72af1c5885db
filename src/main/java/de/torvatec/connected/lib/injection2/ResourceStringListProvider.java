/*
 * Supplies the List<String> that AppModule2.getTitleOptions derives from Resources, fetched anew
 * at each get(). An empty list passes the null check; only null is rejected.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ResourceStringListProvider implements Factory<List<String>> {  
  /**
   * The Resources are looked up on each get() call, not once at construction.
   */
  private final javax.inject.Provider<Resources> resourcesProvider;

  public ResourceStringListProvider(javax.inject.Provider<Resources> resourcesProvider) {  
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public List<String> get() {  
    return Preconditions.checkNotNull(
        AppModule2.getTitleOptions(resourcesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(javax.inject.Provider<Resources> resourcesProvider) {  
    return new ResourceStringListProvider(resourcesProvider);
  }
}
