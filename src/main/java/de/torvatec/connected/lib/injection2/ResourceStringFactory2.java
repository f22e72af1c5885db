/*
 * Supplies a String by handing the provided Resources to
 * SmartAccessModule.provideTsmDestinationUri, and rejects a null result.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceStringFactory2 implements Factory<String> {
  /**
   * The module instance that performs the lookup. It is kept for the factory's lifetime and used
   * on each get.
   */
  private final SmartAccessModule module;

  private final javax.inject.Provider<Resources> resourcesProvider;

  public ResourceStringFactory2(
      SmartAccessModule module, javax.inject.Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // Fetches Resources anew for each call. The module's answer is passed through checkNotNull, so
    // a null string throws instead of being returned.
    return Preconditions.checkNotNull(
        module.provideTsmDestinationUri(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      SmartAccessModule module, javax.inject.Provider<Resources> resourcesProvider) {
    return new ResourceStringFactory2(module, resourcesProvider);
  }
}
