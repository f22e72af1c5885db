/*
 * Fills a DepartureTimerFragment's viewModel with a ClimateTimerPresenter and its disposables with
 * a CompositeDisposable, fetching each from its Provider on every injectMembers call; create only
 * wraps the constructor.
 */
package de.torvatec.connected.lib.remote_services.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.remote_services.control.ClimateTimerPresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class RemoteServiceViewInjector implements MembersInjector<DepartureTimerFragment> {
  private final Provider<ClimateTimerPresenter> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public RemoteServiceViewInjector(Provider<ClimateTimerPresenter> viewModelProvider, Provider<CompositeDisposable> disposablesProvider) {
    // These asserts are skipped when assertions are disabled, and a null provider then surfaces
    // only at injection time.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<DepartureTimerFragment> create(Provider<ClimateTimerPresenter> viewModelProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new RemoteServiceViewInjector(viewModelProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(DepartureTimerFragment instance) {
    // Null input is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
