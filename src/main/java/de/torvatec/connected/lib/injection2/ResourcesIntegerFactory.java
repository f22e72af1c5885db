/*
 * Supplies an Integer by passing Android Resources to AppModule4.getRemote360MaxCameraCount,
 * reading the Resources anew on each get().
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesIntegerFactory implements Factory<Integer> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public Integer get() {
    return provideResourcesInteger();
  }

  public ResourcesIntegerFactory(Provider<Resources> resourcesProvider) {
    // This check has effect only with JVM assertions on.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public Integer provideResourcesInteger() {
    // Each call runs getRemote360MaxCameraCount again. A null result throws NullPointerException
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        AppModule4.getRemote360MaxCameraCount(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(Provider<Resources> resourcesProvider) {
    return new ResourcesIntegerFactory(resourcesProvider);
  }
}
