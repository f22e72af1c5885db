/*
 * Supplies an Integer by passing Android Resources to AppModule4.getRemote360MinCameraCount. The
 * Resources are fetched from the Provider on each get().
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesDimensionFactory implements Factory<Integer> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public Integer get() {
    return provideResourcesDimension();
  }

  public ResourcesDimensionFactory(Provider<Resources> resourcesProvider) {
    // A null Provider is caught here only when JVM assertions are enabled.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public Integer provideResourcesDimension() {
    // The value is recomputed on each call rather than stored, and a null Integer from the module
    // method throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule4.getRemote360MinCameraCount(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(Provider<Resources> resourcesProvider) {
    return new ResourcesDimensionFactory(resourcesProvider);
  }
}
