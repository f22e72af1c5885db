/*
 * Supplies an Integer by passing Android Resources to AppModule4.getRemoteHistoryItemsMaxCount.
 * The Resources are read on each get().
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesColorFactory implements Factory<Integer> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public Integer get() {
    return provideResourcesColor();
  }

  public ResourcesColorFactory(Provider<Resources> resourcesProvider) {
    // This assert is active only under JVM assertions.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public Integer provideResourcesColor() {
    // Nothing is cached here. Every get() calls getRemoteHistoryItemsMaxCount again with whatever
    // Resources the Provider returns at that time, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule4.getRemoteHistoryItemsMaxCount(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(Provider<Resources> resourcesProvider) {
    return new ResourcesColorFactory(resourcesProvider);
  }
}
