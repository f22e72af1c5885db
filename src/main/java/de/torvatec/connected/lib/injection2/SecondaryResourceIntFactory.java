/*
 * Supplies the Integer returned by FindMateModule.provideMinPositionDeltaInMeters for the
 * Resources from its provider. get forwards to provideSecondaryInt, which queries the provider
 * anew on each call and raises NullPointerException if the module returns null. create wraps a
 * provider in a new factory.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondaryResourceIntFactory implements Factory<Integer> {
  private final Provider<Resources> resourcesProvider;

  public SecondaryResourceIntFactory(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Integer get() {
    return provideSecondaryInt();
  }

  public Integer provideSecondaryInt() {
    return Preconditions.checkNotNull(
        FindMateModule.provideMinPositionDeltaInMeters(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(Provider<Resources> resourcesProvider) {
    return new SecondaryResourceIntFactory(resourcesProvider);
  }
}
