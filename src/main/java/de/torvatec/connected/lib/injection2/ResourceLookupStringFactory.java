/*
 * Supplies a String by passing the Resources from its provider to
 * SmartAccessModule.provideTsmNotificationUrl, and rejects a null result.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceLookupStringFactory implements Factory<String> {
  /**
   * The module instance whose method does the lookup. It is reused by every get call.
   */
  private final SmartAccessModule module;

  private final javax.inject.Provider<Resources> resourcesProvider;

  public ResourceLookupStringFactory(
      SmartAccessModule module, javax.inject.Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // The Resources provider is asked again on every call. A null string from the module becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideTsmNotificationUrl(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      SmartAccessModule module, javax.inject.Provider<Resources> resourcesProvider) {
    return new ResourceLookupStringFactory(module, resourcesProvider);
  }
}
