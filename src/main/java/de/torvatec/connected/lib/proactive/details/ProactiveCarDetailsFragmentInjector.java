/*
 * Fills the two injected fields of ProactiveCarDetailsFragment. create or the constructor captures
 * one Provider per field, and injectMembers delegates to injectFragment, which takes a value from
 * each Provider.
 */
package de.torvatec.connected.lib.proactive.details;

import dagger.MembersInjector;

import de.torvatec.connected.lib.remoteservice.viewmodel.RemoteServiceViewModel;

import javax.inject.Provider;

public final class ProactiveCarDetailsFragmentInjector implements MembersInjector<ProactiveCarDetailsFragment> {
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;
  private final Provider<RemoteServiceViewModel> viewModelProvider;

  @Override
  public void injectMembers(ProactiveCarDetailsFragment instance) {
    injectFragment(instance);
  }

  public ProactiveCarDetailsFragmentInjector(Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider, Provider<RemoteServiceViewModel> viewModelProvider) {
    // assert is checked only when the JVM runs with assertions enabled; otherwise a null provider
    // passes here and fails later at injection.
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProactiveCarDetailsFragment> create(Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider, Provider<RemoteServiceViewModel> viewModelProvider) {
    return new ProactiveCarDetailsFragmentInjector(disposableProvider, viewModelProvider);
  }

  public void injectFragment(ProactiveCarDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so whether instances are shared depends on the
    // providers themselves.
    instance.disposable = disposableProvider.get();
    instance.viewModel = viewModelProvider.get();
  }
}
