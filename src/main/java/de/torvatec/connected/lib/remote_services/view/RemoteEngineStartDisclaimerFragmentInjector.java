/*
 * Sets the disclaimer fragment's viewModel and disposables fields from two Providers, asking each
 * provider once per injectMembers call; create is just a static form of the constructor.
 */
package de.torvatec.connected.lib.remote_services.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.remote_services.control.DepartureConfirmation;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class RemoteEngineStartDisclaimerFragmentInjector implements MembersInjector<RemoteEngineStartDisclaimerFragment> {
  private final Provider<DepartureConfirmation> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public RemoteEngineStartDisclaimerFragmentInjector(Provider<DepartureConfirmation> viewModelProvider, Provider<CompositeDisposable> disposablesProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider fails at the
    // first injection.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<RemoteEngineStartDisclaimerFragment> create(Provider<DepartureConfirmation> viewModelProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new RemoteEngineStartDisclaimerFragmentInjector(viewModelProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(RemoteEngineStartDisclaimerFragment instance) {
    // A null fragment is refused before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
