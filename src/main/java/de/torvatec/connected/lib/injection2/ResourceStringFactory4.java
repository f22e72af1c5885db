/*
 * Supplies a String to Dagger taken from Resources through AppModule2.getAccountCreationMrsMiss,
 * fetching the Resources anew on each get() call.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceStringFactory4 implements Factory<String> {
  private final Provider<Resources> resourcesProvider;

  public ResourceStringFactory4(
      Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    // Stored unchecked unless assertions are enabled.
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // Nothing is cached; a null String becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        AppModule2.getAccountCreationMrsMiss(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      Provider<Resources> resourcesProvider) {
    return new ResourceStringFactory4(resourcesProvider);
  }
}
