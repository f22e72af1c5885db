package de.torvatec.connected.lib.legal.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.legal.presentation.LegalDestinationsPresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Fills the presenter and disposable container fields of a LegalFragment from the given providers.
 * Each call to injectMembers asks both providers again, so sharing between fragments depends on
 * how the providers are scoped.
 */
public final class LearnedDestinationMembersInjector implements MembersInjector<LegalFragment> {
  private final Provider<LegalDestinationsPresenter> legalRepositoryProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public LearnedDestinationMembersInjector(
      Provider<LegalDestinationsPresenter> legalRepositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // These asserts only run with assertions enabled, so with them off a null provider fails
    // later, at the first injectMembers.
    assert legalRepositoryProvider != null;
    this.legalRepositoryProvider = legalRepositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<LegalFragment> create(
      Provider<LegalDestinationsPresenter> legalRepositoryProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new LearnedDestinationMembersInjector(legalRepositoryProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(LegalFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes into the field named viewModel and the b_2 instance into disposables,
    // whatever the provider names suggest.
    instance.viewModel = legalRepositoryProvider.get();
    instance.disposables = schedulerProvider.get();
  }
}
