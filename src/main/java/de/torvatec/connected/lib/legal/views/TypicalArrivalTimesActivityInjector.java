/*
 * Injects six fields into a TypicalArrivalTimesActivity from Dagger providers held since
 * construction. The first four targets are the base-activity fields, filled in the same order and
 * from the same provider types as in LoginActivityInjector. After them come loggedInViewModel and
 * the screen's view model. Each injectMembers call draws one value from every provider, so
 * injecting again can replace earlier objects if the bindings hand out new instances.
 */
package de.torvatec.connected.lib.legal.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.legal.presentation.destinations.LegalDestinationViewModelSource;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class TypicalArrivalTimesActivityInjector implements MembersInjector<TypicalArrivalTimesActivity> {
  private final Provider<MainView> mainViewProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

  /**
   * The secured flag and the subscription container are RxJava 1 types (rx package), unlike the
   * RxJava 2 disposables used by the fragment injector.
   */
  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<CompositeSubscription> baseActivitySubscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  private final Provider<LegalDestinationViewModelSource> viewModelProvider;

  public TypicalArrivalTimesActivityInjector(Provider<MainView> mainViewProvider,
      Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<LegalDestinationViewModelSource> viewModelProvider) {
    assert mainViewProvider != null;
    this.mainViewProvider = mainViewProvider;
    assert alertDialogConfigFactoryProvider != null;
    this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert baseActivitySubscriptionsProvider != null;
    this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
    assert loggedInViewModelProvider != null;
    this.loggedInViewModelProvider = loggedInViewModelProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TypicalArrivalTimesActivity> create(
      Provider<MainView> mainViewProvider,
      Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<LegalDestinationViewModelSource> viewModelProvider) {
    return new TypicalArrivalTimesActivityInjector(mainViewProvider, alertDialogConfigFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(TypicalArrivalTimesActivity instance) {
    // A null target is rejected before any provider is touched, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field and provider names differ here: the MainView lands in baseActivityViewModel and the
    // AlertDialogConfigFactory in alertDialogInformationFactory.
    instance.baseActivityViewModel = mainViewProvider.get();
    instance.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    // viewModel receives a LegalDestinationViewModelSource, not the presenter the fragment
    // injector supplies.
    instance.viewModel = viewModelProvider.get();
  }
}
