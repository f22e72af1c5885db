/*
 * A Dagger factory for an Integer. On each get it fetches Resources from its Provider and returns
 * LibraryModule.protocolVersion applied to them, wrapped in a null check.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

public final class ResourceIntegerFactory2 implements dagger.internal.Factory<Integer> {
  private final javax.inject.Provider<Resources> resources;

  public ResourceIntegerFactory2(javax.inject.Provider<Resources> resources) {
    assert resources != null;
    this.resources = resources;
  }

  @Override public Integer get() {
    return provideResourceInteger();
  }

  public Integer provideResourceInteger() {
    // checkNotNull guards the boxed result; a null from protocolVersion raises a
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(LibraryModule.protocolVersion(resources.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Integer> create(
      javax.inject.Provider<Resources> resources) {  
    return new ResourceIntegerFactory2(resources);
  }

}
