/*
 * Fills FeedbackFragment's viewModel and disposables fields from two Dagger providers stored
 * through the constructor or create. injectMembers rejects a null fragment, then calls get() on
 * each provider once per call, writing viewModel before disposables.
 */
package de.torvatec.connected.lib.feedback.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.feedback.viewmodel.FeedbackViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FeedbackFragmentMembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackViewModel> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public FeedbackFragmentMembersInjector(
      Provider<FeedbackViewModel> viewModelProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    // These asserts run only with JVM assertions enabled. Otherwise a null provider is kept and
    // fails on the first injection.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackViewModel> viewModelProvider,
      Provider<CompositeDisposable> disposablesProvider) {    return new FeedbackFragmentMembersInjector(
        viewModelProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
