/*
 * Supplies an Integer to Dagger: each get() fetches Resources from the stored provider and returns
 * AppModule2.getPinCodeLength of them.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceIntegerFactory implements Factory<Integer> {
  private final Provider<Resources> resourcesProvider;

  public ResourceIntegerFactory(
      Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Integer get() {
    // The value is read again on every call, not cached; a null Integer throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        AppModule2.getPinCodeLength(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      Provider<Resources> resourcesProvider) {
    // Builds a new factory each call.
    return new ResourceIntegerFactory(resourcesProvider);
  }
}
