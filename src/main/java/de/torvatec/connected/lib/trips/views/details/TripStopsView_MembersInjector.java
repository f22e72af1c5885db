/*
 * Dagger members injector for TripStopsView. On each injectMembers call it writes a
 * TripObservables and a CompositeDisposable from its two providers into the view's public fields.
 * TripStopsView.setUp triggers this through the trips injector before it inflates its layout.
 */
package de.torvatec.connected.lib.trips.views.details;

import dagger.MembersInjector;

import de.torvatec.connected.lib.trips.tracking.TripObservables;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripStopsView_MembersInjector implements MembersInjector<TripStopsView> {
  private final Provider<TripObservables> viewModelProvider;
  private final Provider<CompositeDisposable> disposablesProvider;

  public TripStopsView_MembersInjector(Provider<TripObservables> viewModelProvider, Provider<CompositeDisposable> disposablesProvider) {  
    // Java assertions only check the providers when assertions are enabled at runtime.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<TripStopsView> create(Provider<TripObservables> viewModelProvider, Provider<CompositeDisposable> disposablesProvider) {
      return new TripStopsView_MembersInjector(viewModelProvider, disposablesProvider);
  }

  @java.lang.Override
  public void injectMembers(TripStopsView instance) {  
  if (instance == null) {
      // A null target is rejected before either provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Both fields must be set here, because TripStopsView subscribes through viewModel and
    // collects the subscriptions into disposables as soon as it is attached.
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
