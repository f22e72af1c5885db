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

/**
 * Fills the injectable fields of StartupActivity, including those declared in BaseActivity, from
 * providers given once at construction.
 */
public final class StartupActivityMembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<MainView> settingsProvider;

  private final Provider<AlertDialogConfigFactory> sessionProvider;

  private final Provider<Observable<Boolean>> connectivityProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;

  private final Provider<StartupRouter> viewModelProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private final Provider<CrashReporter> crashListenerProvider;

  private final Provider<IntentFactory> externalRouterProvider;

  private final Provider<Analytics> analyticsSenderProvider;

  public StartupActivityMembersInjector(
      Provider<MainView> settingsProvider,
      Provider<AlertDialogConfigFactory> sessionProvider,
      Provider<Observable<Boolean>> connectivityProvider,
      Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
      Provider<StartupRouter> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<CrashReporter> crashListenerProvider,
      Provider<IntentFactory> externalRouterProvider,
      Provider<Analytics> analyticsSenderProvider) {
    // These asserts run only when assertions are enabled, so a null provider may otherwise get
    // through and fail later in injectMembers.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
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

  public static MembersInjector<StartupActivity> create(
      Provider<MainView> settingsProvider,
      Provider<AlertDialogConfigFactory> sessionProvider,
      Provider<Observable<Boolean>> connectivityProvider,
      Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
      Provider<StartupRouter> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<CrashReporter> crashListenerProvider,
      Provider<IntentFactory> externalRouterProvider,
      Provider<Analytics> analyticsSenderProvider) {
    return new StartupActivityMembersInjector(
        settingsProvider,
        sessionProvider,
        connectivityProvider,
        schedulerProvider,
        viewModelProvider,
        disposableProvider,
        crashListenerProvider,
        externalRouterProvider,
        analyticsSenderProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // Injecting into null fails at once, with a message, instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is fetched from every provider on each call, so whether two activities share an
    // instance depends on the provider passed in.
    instance.baseActivityViewModel = settingsProvider.get();
    instance.alertDialogInformationFactory = sessionProvider.get();
    instance.securedFlagObservable = connectivityProvider.get();
    instance.baseActivitySubscriptions = schedulerProvider.get();
    // viewModel and disposable must be set before onCreate continues, because showSafetyDialog
    // uses both immediately.
    instance.viewModel = viewModelProvider.get();
    instance.disposable = disposableProvider.get();
    instance.crashManagerListener = crashListenerProvider.get();
    instance.externalRouter = externalRouterProvider.get();
    instance.analyticsSender = analyticsSenderProvider.get();
  }
}
