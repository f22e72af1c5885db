/*
 * Supplies the Integer that FindMateModule.provideTagRegistrationTimeoutInMs derives from
 * Resources. get forwards to provideTertiaryInt, which resolves the Resources provider on each
 * call, caches nothing and turns a null result into NullPointerException. When assertions are off,
 * a null provider passes the constructor.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondaryDimensionIntFactory implements Factory<Integer> {
  private final Provider<Resources> resourcesProvider;

  public SecondaryDimensionIntFactory(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Integer get() {
    return provideTertiaryInt();
  }

  public Integer provideTertiaryInt() {
    return Preconditions.checkNotNull(
        FindMateModule.provideTagRegistrationTimeoutInMs(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(Provider<Resources> resourcesProvider) {
    return new SecondaryDimensionIntFactory(resourcesProvider);
  }
}
