/*
 * Fills the fields of a PreconditioningActivity from eight providers, one per field. The
 * constructor or create stores the providers. injectMembers then calls get on each provider once
 * per injection and assigns the result, covering five fields inherited by the activity and three
 * it declares. The activity depends on viewModel, disposables and analyticsSender being set before
 * it first uses them.
 */
package de.torvatec.connected.lib.preconditioning.view;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.preconditioning.presentation.ActionUrlPresenter;

import rx.Observable;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PreconditioningActivityMembersInjector implements MembersInjector<PreconditioningActivity> {
  /**
   * The first five providers feed fields the activity inherits from its base classes, since
   * PreconditioningActivity declares none of them itself.
   */
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  /**
   * Feeds the field the activity reads in onCreate, onDestroy, handleState and
   * trackConfirmationTap.
   */
  private final Provider<ActionUrlPresenter> viewModelProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * These assert checks run only when assertions are enabled. Otherwise a null provider is
   * accepted here and fails later, when get is called in injectMembers.
   */
  public PreconditioningActivityMembersInjector(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<ActionUrlPresenter> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<Analytics> analyticsProvider) {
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
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and adds nothing else.
   */
  public static MembersInjector<PreconditioningActivity> create(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<ActionUrlPresenter> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<Analytics> analyticsProvider) {
    return new PreconditioningActivityMembersInjector(
        baseActivityViewModelProvider,
        alertDialogInformationFactoryProvider,
        securedFlagObservableProvider,
        baseActivitySubscriptionsProvider,
        loggedInViewModelProvider,
        viewModelProvider,
        disposablesProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(PreconditioningActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get happens per injection. Whether it hands back a new or a shared object is up to the
    // provider.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
    instance.analyticsSender = analyticsProvider.get();
  }
}
