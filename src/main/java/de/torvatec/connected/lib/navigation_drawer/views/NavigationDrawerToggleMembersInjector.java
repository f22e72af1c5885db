/*
 * Dagger members injector that sets the analytics tracker of a NavigationDrawerToggle, asking the
 * stored provider for a value on every injectMembers call.
 */
package de.torvatec.connected.lib.navigation_drawer.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.analytics.Analytics;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NavigationDrawerToggleMembersInjector implements MembersInjector<NavigationDrawerToggle> {
  private final Provider<Analytics> trackerProvider;

  public NavigationDrawerToggleMembersInjector(Provider<Analytics> trackerProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider only shows up as
    // a NullPointerException in injectMembers.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<NavigationDrawerToggle> create(Provider<Analytics> trackerProvider) {  
      return new NavigationDrawerToggleMembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerToggle instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.tracker = trackerProvider.get();  
  }
}
