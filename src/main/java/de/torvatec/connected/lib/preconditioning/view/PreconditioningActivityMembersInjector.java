package de.torvatec.connected.lib.preconditioning.view;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.preconditioning.presentation.ActionUrlPresenter;

import rx.Observable;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills every injected field of the activity, both the base-class ones and this class's own, from
 * one provider each.
 */
public final class PreconditioningActivityMembersInjector implements MembersInjector<PreconditioningActivity> {
  private final Provider<MainView> sessionProvider;

  private final Provider<AlertDialogConfigFactory> vehicleProvider;

  private final Provider<Observable<Boolean>> rxSourceProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;

  private final Provider<LoggedInViewModel> stringsProvider;

  private final Provider<ActionUrlPresenter> viewModelProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<Analytics> analyticsProvider;

  public PreconditioningActivityMembersInjector(
      Provider<MainView> sessionProvider,
      Provider<AlertDialogConfigFactory> vehicleProvider,
      Provider<Observable<Boolean>> rxSourceProvider,
      Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
      Provider<LoggedInViewModel> stringsProvider,
      Provider<ActionUrlPresenter> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<Analytics> analyticsProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails later,
    // when injectMembers calls get on it.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert rxSourceProvider != null;
    this.rxSourceProvider = rxSourceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert stringsProvider != null;
    this.stringsProvider = stringsProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PreconditioningActivity> create(
      Provider<MainView> sessionProvider,
      Provider<AlertDialogConfigFactory> vehicleProvider,
      Provider<Observable<Boolean>> rxSourceProvider,
      Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
      Provider<LoggedInViewModel> stringsProvider,
      Provider<ActionUrlPresenter> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<Analytics> analyticsProvider) {
    return new PreconditioningActivityMembersInjector(
        sessionProvider,
        vehicleProvider,
        rxSourceProvider,
        schedulerProvider,
        stringsProvider,
        viewModelProvider,
        disposablesProvider,
        analyticsProvider);
  }

  /**
   * Every call asks each provider again. Whether that yields shared or fresh instances depends on
   * the provider scope.
   */
  @Override
  public void injectMembers(PreconditioningActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are assigned before the activity's own. onCreate depends only on all
    // of them being set before inject returns.
    instance.baseActivityViewModel = sessionProvider.get();
    instance.alertDialogInformationFactory = vehicleProvider.get();
    instance.securedFlagObservable = rxSourceProvider.get();
    instance.baseActivitySubscriptions = schedulerProvider.get();
    instance.loggedInViewModel = stringsProvider.get();
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
    instance.analyticsSender = analyticsProvider.get();
  }
}
