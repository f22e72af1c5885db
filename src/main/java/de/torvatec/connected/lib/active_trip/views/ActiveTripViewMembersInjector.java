/*
 * Dagger members injector that fills ActiveTripView's two public dependency fields from their
 * providers. Each injectMembers call asks both providers again, so whether views share instances
 * depends on how the providers are scoped.
 */
package de.torvatec.connected.lib.active_trip.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.active_trip.presenter.TripRouteSource;
import de.torvatec.connected.lib.ah.intent.IntentFactory;

import javax.inject.Provider;

public final class ActiveTripViewMembersInjector implements MembersInjector<ActiveTripView> {
  private final Provider<TripRouteSource> viewModelProvider;

  private final Provider<IntentFactory> externalRouterProvider;

  public ActiveTripViewMembersInjector(
      Provider<TripRouteSource> viewModelProvider,
      Provider<IntentFactory> externalRouterProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider is stored and fails
    // later in injectMembers.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert externalRouterProvider != null;
    this.externalRouterProvider = externalRouterProvider;
  }

  @Override
  public void injectMembers(ActiveTripView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.externalRouter = externalRouterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ActiveTripView> create(
      Provider<TripRouteSource> viewModelProvider,
      Provider<IntentFactory> externalRouterProvider) {
    return new ActiveTripViewMembersInjector(viewModelProvider, externalRouterProvider);
  }
}
