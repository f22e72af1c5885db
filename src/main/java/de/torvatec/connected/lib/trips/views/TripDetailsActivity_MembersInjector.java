/*
 * Dagger members injector for TripDetailsFragment. It holds four providers and, in injectMembers,
 * fills the fragment's disposables, trip state view model, destination menu and intent factory
 * from them. The disposables are handed to the map sheet helper first, and the fragment's own
 * disposables field is assigned afterwards.
 */
package de.torvatec.connected.lib.trips.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.map.MapSheetFragmentMembersInjector;
import de.torvatec.connected.lib.destinations.menu2.DestinationMenu;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.trips.tracking.TripState;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripDetailsActivity_MembersInjector implements MembersInjector<TripDetailsFragment> {
  private final Provider<CompositeDisposable> disposablesProvider;
  private final Provider<TripState> tripProvider;
  private final Provider<DestinationMenu> quickSearchViewModelProvider;
  private final Provider<IntentFactory> externalRouterProvider;

  // Java assertions check each provider only when assertions are enabled; otherwise nulls are
  // stored and fail later on get.
  public TripDetailsActivity_MembersInjector(Provider<CompositeDisposable> disposablesProvider, Provider<TripState> tripProvider, Provider<DestinationMenu> quickSearchViewModelProvider, Provider<IntentFactory> externalRouterProvider) {  
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert tripProvider != null;
    this.tripProvider = tripProvider;
    assert quickSearchViewModelProvider != null;
    this.quickSearchViewModelProvider = quickSearchViewModelProvider;
    assert externalRouterProvider != null;
    this.externalRouterProvider = externalRouterProvider;
  }

  public static MembersInjector<TripDetailsFragment> create(Provider<CompositeDisposable> disposablesProvider, Provider<TripState> tripProvider, Provider<DestinationMenu> quickSearchViewModelProvider, Provider<IntentFactory> externalRouterProvider) {
      return new TripDetailsActivity_MembersInjector(disposablesProvider, tripProvider, quickSearchViewModelProvider, externalRouterProvider);
  }

  @java.lang.Override
  public void injectMembers(TripDetailsFragment instance) {  
      if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The map sheet helper receives the provider itself, not a value taken from it, so it runs its
    // own get on it.
    MapSheetFragmentMembersInjector.injectDisposables(instance, disposablesProvider);
    // The fragment's viewModel is typed by the fragment; here it receives a TripState from the
    // trip provider.
    instance.viewModel = tripProvider.get();
    instance.disposables = disposablesProvider.get();
    instance.quickSearchViewModel = quickSearchViewModelProvider.get();
    // Each field takes one get call on its own provider, so what the fragment holds depends on how
    // each provider is scoped.
    instance.externalRouter = externalRouterProvider.get();
  }
}
