/*
 * Supplies a String computed by RsuModule.provideRsuFileName from Resources resolved on every
 * get(). Because the result is a plain String, this class cannot distinguish itself from other
 * String factories; the code that calls create decides where the name is injected.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceStringFactory implements Factory<String> {
  private final RsuModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourceStringFactory(RsuModule module, Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // A null name from provideRsuFileName is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRsuFileName(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(RsuModule module, Provider<Resources> resourcesProvider) {
    return new ResourceStringFactory(module, resourcesProvider);
  }
}
