/*
 * Hands Dagger a String read from Resources: each get() fetches Resources from the stored provider
 * and passes it to AppModule2.getAccountCreationMr. A null result throws a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppNameFactory implements Factory<String> {
  private final Provider<Resources> resourcesProvider;

  public AppNameFactory(
      Provider<Resources> resourcesProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces at get().
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        AppModule2.getAccountCreationMr(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      Provider<Resources> resourcesProvider) {
    return new AppNameFactory(resourcesProvider);
  }
}
