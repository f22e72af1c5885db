/*
 * Supplies the Integer that FindMateModule.provideMaxRegisteredTagsCount reads from the Resources
 * given by its provider. get forwards to providePrimaryInt, which resolves Resources anew on each
 * call and rejects a null result with NullPointerException. Nothing is cached between calls.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrimaryResourceIntFactory implements Factory<Integer> {
  private final Provider<Resources> resourcesProvider;

  public PrimaryResourceIntFactory(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Integer get() {
    return providePrimaryInt();
  }

  public Integer providePrimaryInt() {
    return Preconditions.checkNotNull(
        FindMateModule.provideMaxRegisteredTagsCount(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(Provider<Resources> resourcesProvider) {
    return new PrimaryResourceIntFactory(resourcesProvider);
  }
}
