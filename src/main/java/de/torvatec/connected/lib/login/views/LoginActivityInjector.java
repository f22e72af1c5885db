/*
 * Injects seven fields into a LoginActivity from Dagger providers stored at construction, calling
 * get once on each per injectMembers call. The first four assignments fill the same base-activity
 * fields, from the same provider types and in the same order, as
 * TypicalArrivalTimesActivityInjector. The remaining three supply the login view model, an RxJava
 * 2 disposable container and the analytics sender.
 */
package de.torvatec.connected.lib.login.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.login.presenter.LoginViewModel;

import javax.inject.Provider;

import rx.Observable;

public final class LoginActivityInjector implements MembersInjector<LoginActivity> {
  private final Provider<MainView> mainViewProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

  /**
   * securedFlagObservable and baseActivitySubscriptions use RxJava 1 types, while disposables
   * holds RxJava 2 disposables; a subscription from one version cannot be added to the other
   * version's container.
   */
  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;

  private final Provider<LoginViewModel> viewModelProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<Analytics> analyticsSenderProvider;

  /**
   * Takes seven providers, in the same order as create; the assertions check them for null only
   * when assertions are enabled.
   */
  public LoginActivityInjector(Provider<MainView> mainViewProvider,
      Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoginViewModel> viewModelProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<Analytics> analyticsSenderProvider) {
    assert mainViewProvider != null;
    this.mainViewProvider = mainViewProvider;
    assert alertDialogConfigFactoryProvider != null;
    this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert baseActivitySubscriptionsProvider != null;
    this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<MainView> mainViewProvider,
      Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoginViewModel> viewModelProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<Analytics> analyticsSenderProvider) {
    return new LoginActivityInjector(mainViewProvider, alertDialogConfigFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, viewModelProvider, disposablesProvider, analyticsSenderProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The MainView goes into baseActivityViewModel despite the field name.
    instance.baseActivityViewModel = mainViewProvider.get();
    instance.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    // The provider is typed as the LoginViewModel interface; which implementation arrives depends
    // on its binding.
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
    // analyticsSender receives an Analytics instance; the field and provider names differ.
    instance.analyticsSender = analyticsSenderProvider.get();
  }
}
