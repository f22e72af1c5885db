/*
 * Fills the six injectable fields of a FeatureRequirementsActivity from Dagger providers given at
 * construction. The constructor or the static create factory stores the providers. injectMembers
 * then calls get() on each provider and writes the result straight into the matching field of the
 * given activity. Each injectMembers call asks every provider again, so whether activities share
 * an instance depends on how each provider is scoped.
 */
package de.torvatec.connected.lib.feature_requirements.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.feature_requirements.viewmodel.RequirementsViewData;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class FeatureRequirementsMembersInjector implements MembersInjector<FeatureRequirementsActivity> {
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<CompositeSubscription> baseActivitySubscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  private final Provider<RequirementsViewData> viewModelProvider;

  public FeatureRequirementsMembersInjector(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<RequirementsViewData> viewModelProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, on the first injectMembers call, with a NullPointerException from
    // get().
    assert baseActivityViewModelProvider != null;
    this.baseActivityViewModelProvider = baseActivityViewModelProvider;
    assert alertDialogInformationFactoryProvider != null;
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert baseActivitySubscriptionsProvider != null;
    this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
    assert loggedInViewModelProvider != null;
    this.loggedInViewModelProvider = loggedInViewModelProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<FeatureRequirementsActivity> create(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<RequirementsViewData> viewModelProvider) {    return new FeatureRequirementsMembersInjector(
        baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(FeatureRequirementsActivity instance) {
    // A null activity is rejected up front, before any provider is asked for a value, so a bad
    // call triggers no provider side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order. If a provider throws, the fields before it are
    // already set and the rest keep their previous values.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    instance.viewModel = viewModelProvider.get();
  }
}
