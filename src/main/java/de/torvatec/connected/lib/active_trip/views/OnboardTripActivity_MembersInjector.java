/*
 * Fills seven injected fields of OnboardTripActivity, each from its own Provider. The providers
 * are taken in through the constructor or through create, which just forwards them. injectMembers
 * then calls get() on each provider once and assigns the result to the matching activity field.
 * Whether a field receives a new or a shared instance depends on the provider, not on this class.
 */
package de.torvatec.connected.lib.active_trip.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.active_trip.presenter.TripEventSource;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the activity's injected fields.
 */
public final class OnboardTripActivity_MembersInjector implements MembersInjector<OnboardTripActivity> {
  /**
   * Each provider field feeds exactly one activity field of the same base name, for example
   * tripNavigatorProvider feeds tripNavigator.
   */
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<CompositeSubscription> baseActivitySubscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  /**
   * Supplies an IntentFactory, which is assigned to the activity's tripNavigator field.
   */
  private final Provider<IntentFactory> tripNavigatorProvider;

  /**
   * Supplies a TripEventSource, which is assigned to the activity's viewModel field.
   */
  private final Provider<TripEventSource> viewModelProvider;

  public OnboardTripActivity_MembersInjector(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<IntentFactory> tripNavigatorProvider,
      Provider<TripEventSource> viewModelProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException only when injectMembers calls get() on it.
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
    assert tripNavigatorProvider != null;
    this.tripNavigatorProvider = tripNavigatorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<OnboardTripActivity> create(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<IntentFactory> tripNavigatorProvider,
      Provider<TripEventSource> viewModelProvider) {
    return new OnboardTripActivity_MembersInjector(
        baseActivityViewModelProvider,
        alertDialogInformationFactoryProvider,
        securedFlagObservableProvider,
        baseActivitySubscriptionsProvider,
        loggedInViewModelProvider,
        tripNavigatorProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(OnboardTripActivity instance) {
    // A null activity is rejected up front, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are called in field order, one get() each, so a provider that throws leaves
    // the fields after it unset.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    instance.tripNavigator = tripNavigatorProvider.get();
    instance.viewModel = viewModelProvider.get();
  }
}
