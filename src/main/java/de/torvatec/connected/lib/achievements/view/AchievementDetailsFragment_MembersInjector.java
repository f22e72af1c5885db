/*
 * Fills AchievementDetailsFragment's public viewModel and disposable fields, each from its own
 * Provider, calling get() once per field on every injection. create and the constructor only store
 * the two providers.
 */
package de.torvatec.connected.lib.achievements.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.achievements.viewmodel.AchievementDetailsViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AchievementDetailsFragment_MembersInjector implements MembersInjector {
  /**
   * Queried anew on every injectFields call, so the provider decides whether fragments share an
   * instance.
   */
  private final Provider<AchievementDetailsViewModel> viewModelProvider;
  
  private final Provider<CompositeDisposable> disposableProvider;
  
  @Override
  public void injectMembers(Object instance) {
    // The untyped entry point casts, so any object that is not an AchievementDetailsFragment
    // throws ClassCastException.
    injectFields((AchievementDetailsFragment) instance);
  }
  
  public AchievementDetailsFragment_MembersInjector(Provider<AchievementDetailsViewModel> viewModelProvider, Provider<CompositeDisposable> disposableProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException at injection time.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
  }
  
  public static MembersInjector<AchievementDetailsFragment> create(Provider<AchievementDetailsViewModel> viewModelProvider, Provider<CompositeDisposable> disposableProvider) {
    return new AchievementDetailsFragment_MembersInjector(viewModelProvider, disposableProvider);
  }
  
  public void injectFields(AchievementDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.viewModel = viewModelProvider.get();
      instance.disposable = disposableProvider.get();
    }
  }
}
