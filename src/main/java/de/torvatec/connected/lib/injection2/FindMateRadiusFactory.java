/*
 * Supplies one boxed integer as a Dagger `Factory`. Each `get()` reads it from `Resources` through
 * `FindMateModule.provideTagAlarmTimeoutInMs`.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FindMateRadiusFactory implements Factory<Integer> {

  private final Provider<Resources> resourcesProvider;

  public FindMateRadiusFactory(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /** {@inheritDoc}. */
  @Override
  public Integer get() {
    // The resource value is boxed with `Integer.valueOf`, so the null check can never fail. A
    // missing resource instead throws `Resources.NotFoundException` from the module call.
    return Preconditions.checkNotNull(
        Integer.valueOf(FindMateModule.provideTagAlarmTimeoutInMs(resourcesProvider.get())),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor. No module instance is needed because the module method is
   * static.
   */
  public static Factory<Integer> create(Provider<Resources> resourcesProvider) {
    return new FindMateRadiusFactory(resourcesProvider);
  }
}
