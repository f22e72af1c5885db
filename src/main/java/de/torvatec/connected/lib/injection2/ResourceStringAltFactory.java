/*
 * Supplies a String computed by RsuModule.provideInternalRsuDirectoryName from Resources fetched
 * on each get(). The result has the bare String type, so nothing in this class tells it apart from
 * other String suppliers. Whatever code calls create decides where this value is used.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceStringAltFactory implements Factory<String> {
  private final RsuModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourceStringAltFactory(RsuModule module, Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // A null from provideInternalRsuDirectoryName is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideInternalRsuDirectoryName(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(RsuModule module, Provider<Resources> resourcesProvider) {
    return new ResourceStringAltFactory(module, resourcesProvider);
  }
}
