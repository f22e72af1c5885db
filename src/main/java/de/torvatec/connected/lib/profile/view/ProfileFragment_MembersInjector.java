/*
 * Dagger members injector that fills the three public fields of a ProfileFragment from providers;
 * the fragment triggers it from onCreate. Each field receives whatever its provider returns at the
 * moment of injection.
 */
package de.torvatec.connected.lib.profile.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.profile.viewmodel.ProfileContract;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileContract> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<IntentFactory> externalRouterProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfileContract> viewModelProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<IntentFactory> externalRouterProvider) {
    // Asserts run only when JVM assertions are enabled; otherwise a null provider is stored and
    // fails when injectMembers calls it.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert externalRouterProvider != null;
    this.externalRouterProvider = externalRouterProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned after the fragment is constructed, so they stay null until this runs; no
    // field depends on another, so the order does not matter.
    instance.viewModel = viewModelProvider.get();
    instance.compositeDisposable = disposablesProvider.get();
    instance.externalRouter = externalRouterProvider.get();
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileContract> viewModelProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<IntentFactory> externalRouterProvider) {
    return new ProfileFragment_MembersInjector(
        viewModelProvider, disposablesProvider, externalRouterProvider);
  }
}
