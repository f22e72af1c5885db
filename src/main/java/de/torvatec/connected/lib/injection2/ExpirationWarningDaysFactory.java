/*
 * Supplies the expiration warning day count as a Dagger Factory: get() reads Resources from its
 * provider, passes them to RsuModule.provideExpirationWarningDays, and returns the module's int
 * boxed as an Integer.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExpirationWarningDaysFactory implements Factory<Integer> {
  private final RsuModule module;
  private final Provider<Resources> resourcesProvider;

  public ExpirationWarningDaysFactory(RsuModule module, Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Integer get() {
    // Resources are fetched and the integer re-read on every get(); nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideExpirationWarningDays(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(RsuModule module, Provider<Resources> resourcesProvider) {
    return new ExpirationWarningDaysFactory(module, resourcesProvider);
  }
}
