/*
 * Fills the two injected fields of a LegalFragment from Dagger providers, calling get on each
 * provider once per injectMembers call. The constructor and the static create factory only store
 * the providers. Whether the fragment gets a shared or a fresh presenter and disposable container
 * depends on how those providers are bound.
 */
package de.torvatec.connected.lib.legal.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.legal.presentation.LegalDestinationsPresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LearnedDestinationMembersInjector implements MembersInjector<LegalFragment> {
  private final Provider<LegalDestinationsPresenter> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public LearnedDestinationMembersInjector(
      Provider<LegalDestinationsPresenter> viewModelProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    // Java asserts run only when assertions are enabled, so without them a null provider is
    // accepted here and fails later at get.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<LegalFragment> create(
      Provider<LegalDestinationsPresenter> viewModelProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new LearnedDestinationMembersInjector(viewModelProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(LegalFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes into the field named viewModel and the b_2 instance into disposables.
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
