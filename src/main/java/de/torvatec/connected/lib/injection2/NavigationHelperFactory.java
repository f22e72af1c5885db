/*
 * Dependency-free Dagger factory for INavigationHelper; create() returns the shared INSTANCE and
 * get() calls AppModule2.createNavigationHelper each time.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;

public final class NavigationHelperFactory implements Factory<INavigationHelper> {
  private static final NavigationHelperFactory INSTANCE = new NavigationHelperFactory();

  @Override
  public INavigationHelper get() {
    // No caching: repeated calls each build through AppModule2, and a null result throws.
    return Preconditions.checkNotNull(
        AppModule2.createNavigationHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INavigationHelper> create() {
    return INSTANCE;
  }
}
