/*
 * Dagger members injector for LearnedDestinationsActivity. injectMembers writes a value from the
 * provider into the activity's public viewModel field, and create only wraps the constructor.
 */
package de.torvatec.connected.lib.legal.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.legal.presentation.destinations.LegalDestinationsView;

import javax.inject.Provider;

/**
 * Fills the view model of a LearnedDestinationsActivity from the given provider.
 */
public final class LearnedDestinationsActivityMembersInjector implements MembersInjector<LearnedDestinationsActivity> {
  private final Provider<LegalDestinationsView> viewModelProvider;

  public LearnedDestinationsActivityMembersInjector(Provider<LegalDestinationsView> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LearnedDestinationsActivity> create(Provider<LegalDestinationsView> viewModelProvider) {
    return new LearnedDestinationsActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LearnedDestinationsActivity instance) {
    if (instance == null) {
      // A null activity fails right away, before any field is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether activities share an instance depends on the
    // provider's scope.
    instance.viewModel = viewModelProvider.get();
  }
}
