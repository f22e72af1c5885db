/*
 * Fills the injected fields of a StartupActivity from nine providers: four for fields that
 * StartupActivity does not declare itself and five for fields it does. The injector is built once
 * with the providers, through create or the constructor. injectMembers then asks each provider for
 * a value and writes it into the given activity. StartupActivity's onCreate asks the startup
 * injector to inject it before it touches any of these fields.
 */
package de.torvatec.connected.lib.startup.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.crash.CrashReporter;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.startup.route.StartupRouter;

import javax.inject.Provider;

import rx.Observable;

public final class StartupActivityMembersInjector implements MembersInjector<StartupActivity> {
  /**
   * Each provider is only stored here; values are taken from it in injectMembers alone.
   */
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  /**
   * Supplies the observable written to securedFlagObservable; it uses RxJava 1 types, while the
   * disposable provider below uses RxJava 2.
   */
  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;

  private final Provider<StartupRouter> viewModelProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private final Provider<CrashReporter> crashListenerProvider;

  private final Provider<IntentFactory> externalRouterProvider;

  private final Provider<Analytics> analyticsSenderProvider;

  public StartupActivityMembersInjector(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<StartupRouter> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<CrashReporter> crashListenerProvider,
      Provider<IntentFactory> externalRouterProvider,
      Provider<Analytics> analyticsSenderProvider) {
    // These checks are Java assert statements, so they run only when assertions are enabled;
    // otherwise a null provider is kept and fails with a NullPointerException at its first get in
    // injectMembers.
    assert baseActivityViewModelProvider != null;
    this.baseActivityViewModelProvider = baseActivityViewModelProvider;
    assert alertDialogInformationFactoryProvider != null;
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert baseActivitySubscriptionsProvider != null;
    this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
    assert crashListenerProvider != null;
    this.crashListenerProvider = crashListenerProvider;
    assert externalRouterProvider != null;
    this.externalRouterProvider = externalRouterProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  /**
   * Static factory that returns the same injector as the constructor, with the arguments passed
   * through in the same order.
   */
  public static MembersInjector<StartupActivity> create(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<StartupRouter> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<CrashReporter> crashListenerProvider,
      Provider<IntentFactory> externalRouterProvider,
      Provider<Analytics> analyticsSenderProvider) {
    return new StartupActivityMembersInjector(
        baseActivityViewModelProvider,
        alertDialogInformationFactoryProvider,
        securedFlagObservableProvider,
        baseActivitySubscriptionsProvider,
        viewModelProvider,
        disposableProvider,
        crashListenerProvider,
        externalRouterProvider,
        analyticsSenderProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // A null activity is rejected before any provider is called, so no value is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per field on every injectMembers call; whether two activities share a
    // value depends on how each provider is scoped, not on this class.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    // viewModel and disposable must be set before onCreate continues, because subscribeToRoutes
    // uses both immediately.
    instance.viewModel = viewModelProvider.get();
    instance.disposable = disposableProvider.get();
    // The crash reporter stored here is cast to a HockeyApp listener in registerCrashManager when
    // that flag is enabled, so the provided object must satisfy that type too.
    instance.crashManagerListener = crashListenerProvider.get();
    instance.externalRouter = externalRouterProvider.get();
    instance.analyticsSender = analyticsSenderProvider.get();
  }
}
