/*
 * Assembles a DestinationMenu for Dagger from four dependencies: a CategoryProvider, a
 * MenuTileProvider, Analytics and Resources. The constructor only stores the providers. get()
 * fetches one value from each, in that order, passes them to AppModule2.createDestinationMenu and
 * returns the menu, throwing a NullPointerException if it is null. No result is cached between
 * calls.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.destinations.source.categories.CategoryProvider;
import de.torvatec.connected.lib.destinations.menu.MenuTileProvider;
import de.torvatec.connected.lib.destinations.menu2.DestinationMenu;
import javax.inject.Provider;

public final class DestinationsManagerFactory implements Factory<DestinationMenu> {
  private final Provider<CategoryProvider> categoryProviderProvider;

  private final Provider<MenuTileProvider> menuTileProviderProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Last argument to createDestinationMenu, fetched after the other three.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * Provider order must match the order AppModule2.createDestinationMenu takes its arguments
   * in get().
   */
  public DestinationsManagerFactory(
      Provider<CategoryProvider> categoryProviderProvider,
      Provider<MenuTileProvider> menuTileProviderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Resources> resourcesProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later at
    // get().
    assert categoryProviderProvider != null;
    this.categoryProviderProvider = categoryProviderProvider;
    assert menuTileProviderProvider != null;
    this.menuTileProviderProvider = menuTileProviderProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DestinationMenu get() {
    // Arguments evaluate left to right, so providers are queried in field order on each call.
    return Preconditions.checkNotNull(
        AppModule2.createDestinationMenu(categoryProviderProvider.get(), menuTileProviderProvider.get(), analyticsProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DestinationMenu> create(
      Provider<CategoryProvider> categoryProviderProvider,
      Provider<MenuTileProvider> menuTileProviderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Resources> resourcesProvider) {
    // All four provider types differ, so a swapped argument is a compile error.
    return new DestinationsManagerFactory(categoryProviderProvider, menuTileProviderProvider, analyticsProvider, resourcesProvider);
  }
}
