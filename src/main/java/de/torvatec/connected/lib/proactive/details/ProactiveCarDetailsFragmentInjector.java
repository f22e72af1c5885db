package de.torvatec.connected.lib.proactive.details;

import c.b_2;

import de.torvatec.connected.lib.remoteservice.viewmodel.RemoteServiceViewModel;

import javax.a.a_2;

/**
 * Fills the fragment's injected fields from the given providers.
 */
public final class ProactiveCarDetailsFragmentInjector implements b_2<ProactiveCarDetailsFragment> {
  private final a_2<io.a.b.b_2> disposableProvider;
  private final a_2<RemoteServiceViewModel> viewModelProvider;

  @Override
  public void injectMembers(ProactiveCarDetailsFragment instance) {
    injectFragment(instance);
  }

  public ProactiveCarDetailsFragmentInjector(a_2<io.a.b.b_2> disposableProvider, a_2<RemoteServiceViewModel> viewModelProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails later in
    // injectFragment.
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static b_2<ProactiveCarDetailsFragment> create(a_2<io.a.b.b_2> disposableProvider, a_2<RemoteServiceViewModel> viewModelProvider) {
    return new ProactiveCarDetailsFragmentInjector(disposableProvider, viewModelProvider);
  }

  public void injectFragment(ProactiveCarDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes new values from the providers, replacing whatever the fragment held.
    instance.disposable = disposableProvider.b();
    instance.viewModel = viewModelProvider.b();
  }
}
