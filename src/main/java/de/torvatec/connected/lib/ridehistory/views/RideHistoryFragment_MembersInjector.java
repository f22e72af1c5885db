/*
 * Dagger member injector that fills the fragment's rideHistoryViewModel and disposable fields from
 * two providers, reading each provider once per injectMembers call.
 */
package de.torvatec.connected.lib.ridehistory.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.ridehistory.presenter.RideHistoryView;
import javax.inject.Provider;

public final class RideHistoryFragment_MembersInjector implements MembersInjector<RideHistoryFragment> {
  private final Provider<RideHistoryView> viewModelProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public RideHistoryFragment_MembersInjector(Provider<RideHistoryView> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    // Checked only when assertions are enabled, as with java -ea.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<RideHistoryFragment> create(
      Provider<RideHistoryView> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new RideHistoryFragment_MembersInjector(viewModelProvider, disposableProvider);
  }

  @Override
  public void injectMembers(RideHistoryFragment instance) {
    // A null target fails at once instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes need the fragment's fields to be visible from here; both are public.
    instance.rideHistoryViewModel = viewModelProvider.get();
    instance.disposable = disposableProvider.get();
  }
}
